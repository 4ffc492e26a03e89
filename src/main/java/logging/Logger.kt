package logging

import timber.log.Timber
import java.io.File

/**
 * Writes through Timber: tag() names the next line, log() writes it at debug level and error() at
 * error level.
 */
open class Logger(private val filesDir: File? = null) {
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
