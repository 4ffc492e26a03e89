/*
 * Converts a time count between units using each unit's wrapped timeUnit.
 */
package app.duration

object TimeConversions {
    @JvmStatic
    fun convert(time: Long, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Long {
        return targetUnit.timeUnit.convert(time, sourceUnit.timeUnit)
    }
}
