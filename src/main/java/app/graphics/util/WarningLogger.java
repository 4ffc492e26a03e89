/*
 * Logs warnings at most once per distinct message text per process, recording each text in the
 * shared LoggedMessages set.
 */
package app.graphics.util;

import android.util.Log;

import java.util.HashSet;

public final class WarningLogger {
    public static final LoggedMessages lock;

    static {
        lock = new LoggedMessages();
    }

    public static void checkLock() {
    }

    public static void warnOnce(String message) {
        HashSet messages = LoggedMessages.messages;
        String tag = "LOTTIE";
        if (!messages.contains(message)) {
            Log.w(tag, message, null);
            messages.add(message);
        }
    }

    /**
     * Duplicates are judged by message alone, so a repeat with a different throwable is not
     * logged.
     */
    public static void warnOnceWithThrowable(String message, Throwable throwable) {
        HashSet messages = LoggedMessages.messages;
        String tag = "LOTTIE";
        if (!messages.contains(message)) {
            Log.w(tag, message, throwable);
            messages.add(message);
        }
    }
}
