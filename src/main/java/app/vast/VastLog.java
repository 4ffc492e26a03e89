/*
 * Static logging facade for VAST code. It routes everything through a single Logger tagged VastLog
 * and prefixes each message with the caller's workspace name. setLogLevel writes Logger's static
 * level field, so the change applies to every Logger, not just this one.
 */
package app.vast;

import android.util.Log;

import app.coins.CollectCoinsCoroutine;

import app.iab.Logger;

public final class VastLog {
    public static final Logger logger = new Logger("VastLog");

    public static void e(String workspace, String message) {
        logger.error(workspace, message);
    }

    public static void e(String workspace, String message, Exception e) {
        Logger log = logger;
        // Writes to the Android log with the full exception only when the message passes the level
        // check. It then always passes the same prefixed text and the exception's string form to
        // the logger's own log method.
        if (Logger.isLoggable(Logger.LogLevel.error, message))
            Log.e(log.tag, CollectCoinsCoroutine.concat("[", workspace, "] ", message), e);

        log.log(Logger.LogLevel.error, CollectCoinsCoroutine.concat("[", workspace, "] ", message), e.toString());
    }

    public static void e(String workspace, Throwable throwable) {
        logger.error(workspace, throwable);
    }

    public static void d(String workspace, String message) {
        logger.debug(workspace, message);
    }

    public static void setLogLevel(Logger.LogLevel level) {
        Logger log = logger;
        String message = String.format("Changing logging level. From: %s, To: %s", Logger.level, level);
        Log.d(log.tag, message);
        Logger.level = level;
    }

}
