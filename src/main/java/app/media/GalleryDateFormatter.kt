/*
 * Formats a Long timestamp with the format held in DateFormats.DEFAULT_GALLERY_DATE_FORMAT.
 */
package app.media

object GalleryDateFormatter : (Long) -> String {

    override fun invoke(value: Long): String = DateFormats.DEFAULT_GALLERY_DATE_FORMAT.value.format(value)
}
