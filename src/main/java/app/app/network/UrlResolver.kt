/*
 * Declares lookups that turn one base URL into game, lobby, market, crypto and HTTPS endpoints,
 * plus a host label.
 */
package app.network

interface UrlResolver {

    fun getGameSocketUrl(url: String): String?

    fun getLobbySocketUrl(url: String): String?

    fun getHostLabel(url: String): String

    fun getMarketUrl(url: String): String?

    fun getCryptoApiUrl(url: String): String?

    fun getHttpsUrl(stand: String): String?
}
