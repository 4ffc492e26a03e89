/*
 * Stores event payloads as Java-serialized blobs in the "events" table. The constructor sets up
 * the pending list and a suspend block that builds the helper and assigns a write-ahead-logging
 * writable database. Until `database` is set and open, isDatabaseOpen returns false, so callers
 * queue payloads in pendingEvents under this object's monitor. flushPendingEvents then drains that
 * queue through insert. Payloads that cannot be serialized are stored as an empty blob instead of
 * being skipped.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ya0.j0_2;
import ya0.x0_2;

public final class SQLiteEventStore {
    public SQLiteDatabase database;
    public EventDatabaseHelper databaseHelper;
    /**
     * Payloads waiting for the database to open; guarded by this object's monitor.
     */
    public final ArrayList pendingEvents;
    /**
     * Column names of the events table, in table order.
     */
    public final String[] columns;

    public SQLiteEventStore(Context context) {
        pendingEvents = new ArrayList<>();
        columns = new String[]{"id", "data"};

        // opens the database in the background
        @DebugMetadata(c = "com.appodeal.ads.services.stack_analytics.event_service.SQLiteEventStore$1", f = "SQLiteEventStore.kt", l = {}, m = "invokeSuspend")
        final class SQLiteEventStore$1 extends SuspendLambda implements Function2 {

            public SQLiteEventStore$1(Continuation<? super SQLiteEventStore$1> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
                return (Continuation<Unit>) (Continuation) new SQLiteEventStore$1((Continuation) continuation2);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation2) {
                return ((SQLiteEventStore$1) (Object) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                EventDatabaseHelper eventDatabaseHelper = new EventDatabaseHelper(context);
                SQLiteEventStore store = SQLiteEventStore.this;
                store.databaseHelper = eventDatabaseHelper;
                // Leaves an already open database in place instead of opening a second one.
                if (!store.isDatabaseOpen()) {
                    SQLiteOpenHelper helper = store.databaseHelper;
                    SQLiteDatabase writableDatabase;
                    // If the helper is null, the store keeps a null database and isDatabaseOpen
                    // stays false.
                    if (helper != null && (writableDatabase = helper.getWritableDatabase()) != null) {
                        // Write-ahead logging lets reads continue while a write is in progress.
                        writableDatabase.enableWriteAheadLogging();
                        StackAnalyticsService.StackAnalyticsLogger.log("Event", "SQLiteEventStore",
                                "create - database: " + writableDatabase.getPath());
                    } else {
                        writableDatabase = null;
                    }
                    store.database = writableDatabase;
                }
                return Unit.INSTANCE;
            }
        }
        ya0.f_2.c(j0_2.a(x0_2.c), null, 0, new SQLiteEventStore$1(null), 3);
    }

    public final void flushPendingEvents() {
        // Checking the size first avoids taking the lock when nothing is queued.
        if (isDatabaseOpen() && pendingEvents.size() > 0) {
            synchronized (this) {
                for (EventPayload payload : (ArrayList<EventPayload>) pendingEvents) {
                    // insert checks again that the database is open and logs -1 for any row it
                    // could not add.
                    insert(payload);
                }
                // The list is cleared after the loop whether or not each insert got a row id.
                pendingEvents.clear();
            }
        }
    }

    public final void insert(EventPayload payload) {
        long insert;
        if (isDatabaseOpen()) {
            OutputStream stream = null;
            byte[] bytes;
            try {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                stream = byteStream;
                // writeObject requires the data to be Serializable; an exception such as
                // NotSerializableException is caught below and becomes an empty blob.
                ObjectOutputStream objectStream = new ObjectOutputStream(stream);
                stream = objectStream;
                objectStream.writeObject(payload.getData());
                bytes = byteStream.toByteArray();
                if (bytes == null) {
                    bytes = new byte[0];
                }
            } catch (Throwable e) {
                try {
                    StackAnalyticsService.StackAnalyticsLogger.logThrowable(e);
                } finally {
                    androidx.activity.s_2.f(stream);
                }
                // already closed above
                stream = null;
                bytes = new byte[0];
            }
            // after a successful write the object stream is closed here
            if (stream != null) {
                androidx.activity.s_2.f(stream);
            }
            // Only "data" is set, because an INTEGER PRIMARY KEY column takes its value from the
            // rowid SQLite assigns.
            ContentValues values = new ContentValues(1);
            values.put("data", bytes);
            SQLiteDatabase database = this.database;
            if (database != null) {
                // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
                // added.
                insert = database.insert("events", null, values);
            } else {
                insert = -1L;
            }
        } else {
            insert = -1L;
        }
        // The logged id is -1 when the database was closed or the insert failed.
        StackAnalyticsService.StackAnalyticsLogger.log("Event", "SQLiteEventStore", "insert - id: " + insert);
    }

    public final boolean isDatabaseOpen() {
        SQLiteDatabase database = this.database;
        // A database that was assigned and later closed counts as not open.
        return database != null && database.isOpen();
    }
}
