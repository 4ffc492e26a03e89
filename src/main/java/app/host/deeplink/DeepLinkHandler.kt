package app.host.deeplink

import android.net.Uri

/**
 * Splits an app link such as `<scheme>://main/open?tab=words` into its parts.
 */
class DeepLinkHandler {

    /**
     * Returns null for a uri without a host. params holds the query values in the order of
     * queryNames.
     */
    fun parse(uri: Uri): DeepLink? {
        val host = uri.host ?: return null
        val queryNames = if (uri.isHierarchical) uri.queryParameterNames else null
        return DeepLink(
            host = host,
            path = uri.pathSegments,
            queryNames = queryNames,
            params = queryNames?.mapNotNull { uri.getQueryParameter(it) },
        )
    }
}

data class DeepLink(
    val host: String,
    val path: List<String>?,
    val queryNames: Set<String>?,
    val params: List<String>?,
)
