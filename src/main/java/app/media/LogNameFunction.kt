/*
 * Names a network log as networkLog_, then the timestamp formatted with logFormat, an underscore
 * and the id.
 */
package app.media

object LogNameFunction : Function2<Long, String, String> {

    override fun invoke(timestamp: Long, id: String): String {
        return "networkLog_" + MediaFormats.logFormat.value.format(timestamp) + "_" + id
    }
}
