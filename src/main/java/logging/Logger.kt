package logging

import android.util.Log
import app.checks.ThresholdCheck
import app.log.LogFormatter
import app.logging.FileLoggerTree
import timber.log.Timber
import java.io.File

/**
 * Writes through Timber: tag() names the next line, log() writes it at debug level and error() at
 * error level.
 */
open class Logger(private val filesDir: File? = null) {
    init {
        // The app's logger (the one given a folder) also keeps the log in logFile(), which support
        // requests attach.
        if (filesDir != null) {
            Timber.plant(FileLoggerTree(FileLoggerTree.FileLogger(), logFile().path, Log.DEBUG, ThresholdCheck(Log.DEBUG), LogFormatter()))
        }
    }

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun log(message: String) {
        Timber.d(message)
    }

    fun error(t: Throwable) {
        Timber.e(t)
    }

    fun error(message: String) {
        Timber.e(message)
    }

    /** The app's log file under filesDir; it may not exist. */
    fun logFile(): File = File(filesDir, "logs.txt")

    /** The app-wide logger, for code that has none injected. */
    companion object : Logger()
}
