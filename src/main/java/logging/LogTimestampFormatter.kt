package logging

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LogTimestampFormatter {
    /**
     * Example output: 03-14 09:05:07:042, with no year and a colon before milliseconds.
     */
    val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.US)
        .apply {
            // Clear the cached default so the current system zone is picked up
            TimeZone.setDefault(null)
            timeZone = TimeZone.getDefault()
        }
}
