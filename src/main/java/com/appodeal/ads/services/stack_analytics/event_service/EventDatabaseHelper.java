/*
 * Opens and defines the SQLite file "stack_analytics.sqlite" at schema version 1, with one table
 * "events" holding an integer id and a blob of data.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

public final class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        // A null cursor factory selects the default cursor; raising the version number makes
        // onUpgrade run.
        super(context, "stack_analytics.sqlite", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS 'events' (id INTEGER PRIMARY KEY, data BLOB)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        StackAnalyticsService.StackAnalyticsLogger.log("Event", "Store", "Upgrade not implemented, recreate database.");
        // Any version change throws away every stored event, then rebuilds the empty table.
        database.execSQL("DROP TABLE IF EXISTS 'events'");
        onCreate(database);
    }
}
