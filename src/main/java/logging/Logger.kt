package logging

import android.util.Log
import app.checks.ThresholdCheck
import app.log.LogFormatter
import app.logging.FileLoggerTree
import timber.log.Timber
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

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

    /** The log file packed into logs.zip beside it, for a message to support; empty while there is no log. */
    fun zipLogs(): File = File(filesDir, "logs.zip").also { zip ->
        ZipOutputStream(zip.outputStream()).use { out ->
            logFile().takeIf { it.exists() }?.let { log ->
                out.putNextEntry(ZipEntry(log.name))
                log.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    /** The app-wide logger, for code that has none injected. */
    companion object : Logger()
}
