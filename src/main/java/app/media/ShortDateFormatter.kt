/*
 * Formats a Long timestamp with the format held in DateFormats.DEFAULT_LOG_SHORT_DATE_FORMAT.
 */
package app.media

object ShortDateFormatter : (Long) -> String {

    override fun invoke(value: Long): String = DateFormats.DEFAULT_LOG_SHORT_DATE_FORMAT.value.format(value)
}
