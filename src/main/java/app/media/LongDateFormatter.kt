/*
 * Formats a Long timestamp with the format held in DateFormats.DEFAULT_LOG_LONG_DATE_FORMAT.
 */
package app.media

object LongDateFormatter : (Long) -> String {

    override fun invoke(value: Long): String = DateFormats.DEFAULT_LOG_LONG_DATE_FORMAT.value.format(value)
}
