package crashreporting

import timber.log.Timber

/**
 * Stand-in for the Firebase Crashlytics wrapper: crashes and reported errors go to the log.
 */
class CrashlyticsWrapper {

    fun initialize() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is CrashLogger) return
        Thread.setDefaultUncaughtExceptionHandler(CrashLogger(previous))
    }

    private class CrashLogger(
        private val previous: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            Timber.e(throwable, "Uncaught exception in %s", thread.name)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
