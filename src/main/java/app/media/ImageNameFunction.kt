/*
 * Names an image as its timestamp formatted with mediaFormat, followed by the suffix _image.
 */
package app.media

object ImageNameFunction : Function1<Long, String> {
    override fun invoke(timestamp: Long): String {
        return MediaFormats.mediaFormat.value.format(timestamp) + "_image"
    }
}
