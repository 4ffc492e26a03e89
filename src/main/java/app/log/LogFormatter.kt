/*
 * Turns a priority, optional tag and message into one text line stamped with the current time, a
 * letter prefix for the priority and the calling thread's id. DEFAULT is a shared instance that
 * Java sees as a static field.
 */
package app.log

import logging.LogTimestampFormatter
import java.util.Date

class LogFormatter : MessageFormatter {
    val levelPrefixes: Map<Int, String> = mapOf(
        Pair(2, "V/"),
        Pair(3, "D/"),
        Pair(4, "I/"),
        Pair(5, "W/"),
        Pair(6, "E/"),
        Pair(7, "WTF/")
    )
    
    val dateFormat = LogTimestampFormatter()
    
    override fun format(priority: Int, tag: String?, message: String): String {
        val currentTime = System.currentTimeMillis()
        val dateStr = dateFormat.dateFormat.format(Date(currentTime))
        // Priorities outside 2 to 7 get no prefix.
        val priorityStr = levelPrefixes[priority] ?: ""
        val tagStr = tag ?: ""
        val threadId = Thread.currentThread().id
        return "$dateStr $priorityStr$tagStr($threadId) : $message\n"
    }

    companion object {
        @JvmField
        val DEFAULT = LogFormatter()
    }
}
