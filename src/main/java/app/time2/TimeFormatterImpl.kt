/*
 * Formats millisecond durations using integer division. formatElapsed wraps hours at 24, so
 * 90,000,000 ms gives 01:00:00. formatClock lets minutes pass 59, so 3,725,000 ms gives 62:05.
 */
package app.time2

class TimeFormatterImpl : TimeFormatter {
    override fun formatElapsed(time: Long): String {
        val seconds = (time / 1000) % 60
        val minutes = (time / (1000 * 60)) % 60
        val hours = (time / (1000 * 60 * 60)) % 24
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }

    override fun formatClock(time: Long): String {
        val minutes = (time / 1000) / 60
        val seconds = (time / 1000) % 60
        return "%02d:%02d".format(minutes, seconds)
    }
}
