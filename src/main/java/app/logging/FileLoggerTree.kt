/*
 * Writes log lines to a file through java.util.logging. Each call that the filter does not reject
 * is formatted by the tree's formatter, mapped to a java.util.logging level and handed to the
 * logger, whose file handler writes the message text as given.
 */
package app.logging

import android.util.Log
import app.checks.Validator
import app.filter.FormattedFilter
import app.log.LogFormatter
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

class FileLoggerTree(
    logger: FileLogger,
    path: String,
    priority: Int,
    filter: Validator,
    formatter: LogFormatter
) : FormattedFilter(priority, filter, formatter) {

    /**
     * Returns the record's message unchanged, adding no timestamp, level or newline, so the file
     * holds exactly what the tree's formatter produced.
     */
    class MessageOnlyFormatter : Formatter() {
        override fun format(record: LogRecord): String {
            return record.message
        }
    }

    class FileLogger : Logger("FileLoggerTree", null)

    val logger: Logger = logger

    init {
        // Each formatted line is appended to the file at path; the tree's priority decides what
        // is written, so the logger itself lets every level through.
        logger.level = Level.ALL
        logger.addHandler(FileHandler(path, true).apply { setFormatter(MessageOnlyFormatter()) })
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (filter.rejects(priority, tag, message)) return
        logger.log(priority.toJavaLevel(), formatter.format(priority, tag, message))
        if (t != null) {
            logger.log(priority.toJavaLevel(), "", t)
        }
    }

    /**
     * Maps Android priorities to java.util.logging levels: ERROR and ASSERT both become SEVERE,
     * and any unknown value, such as 0, falls to FINEST.
     */
    private fun Int.toJavaLevel() = when (this) {
        Log.VERBOSE -> Level.FINER
        Log.DEBUG -> Level.FINE
        Log.INFO -> Level.INFO
        Log.WARN -> Level.WARNING
        Log.ERROR -> Level.SEVERE
        Log.ASSERT -> Level.SEVERE
        else -> Level.FINEST
    }
}
