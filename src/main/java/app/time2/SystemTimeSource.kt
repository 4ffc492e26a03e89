/*
 * TimeSource backed directly by System.currentTimeMillis, in milliseconds since the Unix epoch.
 */
package app.time2

class SystemTimeSource : TimeSource {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
