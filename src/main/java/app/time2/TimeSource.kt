/*
 * Supplies the current time in milliseconds, as ScheduleEnergyNotifier uses it.
 */
package app.time2

interface TimeSource {
    fun currentTimeMillis(): Long
}
