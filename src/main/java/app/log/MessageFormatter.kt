/*
 * Contract for turning a priority, optional tag and message into text.
 */
package app.log

/**
 * Formats log.
 */
interface MessageFormatter {
    fun format(priority: Int, tag: String?, message: String): String
}
