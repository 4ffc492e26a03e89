/*
 * Derives service endpoints from one base URL by parsing it with Uri and rebuilding it, replacing
 * "api2" in the authority with a service name. Each method wraps its work in runCatching, so a
 * failure yields null, or "feature" for the host label.
 */
package app.network

import android.net.Uri

class DefaultUrlResolver : UrlResolver {

    override fun getGameSocketUrl(url: String): String? = runCatching {
        Uri.parse(url).let {
            Uri.Builder()
                .scheme(if (it.scheme == "http") "ws" else "wss")
                .encodedAuthority(it.encodedAuthority?.replace("api2", "game"))
                .appendPath("serve")
                .build()
                .toString()
        }
    }.getOrNull()

    override fun getLobbySocketUrl(url: String): String? = runCatching {
        Uri.parse(url).let {
            Uri.Builder()
                .scheme(if (it.scheme == "http") "ws" else "wss")
                .encodedAuthority(it.encodedAuthority?.replace("api2", "lobby"))
                .appendPath("serve")
                .build()
                .toString()
        }
    }.getOrNull()

    override fun getHostLabel(url: String): String = runCatching {
        // Takes the second dot-separated host label, so "api2.x.com" gives "x"; a missing host or
        // single label gives an empty string.
        Uri.parse(url).host?.split(".")?.getOrNull(1).orEmpty()
    }.getOrDefault("feature")

    override fun getMarketUrl(url: String): String? = runCatching {
        Uri.parse(url).let {
            // buildUpon keeps the scheme, path and query, changing only the authority.
            it.buildUpon()
                .encodedAuthority(it.encodedAuthority?.replace("api2", "market"))
                .build()
                .toString()
        }
    }.getOrNull()

    override fun getCryptoApiUrl(url: String): String? = runCatching {
        Uri.parse(url).let {
            it.buildUpon()
                .encodedAuthority(it.encodedAuthority?.replace("api2", "api-crypto"))
                .build()
                .toString()
        }
    }.getOrNull()

    override fun getHttpsUrl(stand: String): String? = runCatching {
        Uri.parse(stand).let {
            // Keeps only the authority, discarding any path, query and original scheme.
            Uri.Builder()
                .scheme("https")
                .encodedAuthority(it.encodedAuthority)
                .build()
                .toString()
        }
    }.getOrNull()
}
