/*
 * Contract for turning a millisecond count into clock-style text.
 */
package app.time2

interface TimeFormatter {
    fun formatElapsed(time: Long): String // HH:mm:ss
    fun formatClock(time: Long): String // mm:ss
}
