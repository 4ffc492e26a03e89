/*
 * Thin wrappers: one looks up a notification channel by a fixed id, returning null when no such
 * channel exists; the other sets a configuration's colorMode.
 */
package app.graphics.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

public final class SystemUtils {

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
