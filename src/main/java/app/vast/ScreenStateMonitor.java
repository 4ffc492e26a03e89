/*
 * Tracks whether the device screen is on and notifies every ScreenListener when it turns on or
 * off. screenOn is meaningful only after register has run. register reads the current state from
 * PowerManager once, then listens for the screen-on and screen-off broadcasts through the
 * application context. Listeners are keyed weakly by their View, so an entry disappears once its
 * view is collected.
 */
package app.vast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class ScreenStateMonitor {

    public static boolean registered;
    public static boolean screenOn;
    /**
     * The receiver iterates this map while holding its monitor.
     */
    public static final WeakHashMap<View, ScreenListener> listeners = new WeakHashMap<>();

    public static final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (ScreenStateMonitor.class) {
                // Any action other than ACTION_SCREEN_ON counts as off; the filter lets through
                // only the on and off actions.
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            }

            WeakHashMap<View, ScreenListener> listenerMap;
            synchronized (listeners) {
                listenerMap = listeners;

                for (ScreenListener listener : listenerMap.values()) {
                    listener.onScreenStateChanged();
                }
            }
        }
    };

    public static final IntentFilter screenFilter;

    static {
        screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
    }

    public static synchronized void register(@NonNull Context context) {
        // Registration happens once per process. The receiver is registered on the application
        // context, so it is not tied to the caller's context.
        if (!registered) {
            synchronized (ScreenStateMonitor.class) {
                if (!registered) {
                    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    screenOn = pm.isScreenOn();
                    context.getApplicationContext().registerReceiver(screenReceiver, screenFilter);

                    registered = true;
                }
            }
        }
    }

    public interface ScreenListener {
        void onScreenStateChanged();
    }
}
