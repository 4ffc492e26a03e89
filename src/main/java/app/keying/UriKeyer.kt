/*
 * Builds cache keys from URIs. For android.resource URIs it appends the night-mode bits of uiMode,
 * so light and dark variants get different keys, for example suffix -32 in night mode and -16 in
 * day mode.
 */
package app.keying

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/** A [Keyer] that converts [Uri]s to keys. */
class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == "android.resource") {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
