/*
 * Names a video as its timestamp formatted with mediaFormat, followed by the suffix _video.
 */
package app.media

object VideoNameFunction : Function1<Long, String> {
    override fun invoke(timestamp: Long): String {
        return MediaFormats.mediaFormat.value.format(timestamp) + "_video"
    }
}
