/*
 * Contract for requesting a nullable token for a given account name.
 */
package app.wallet5

interface ScopedTokenProvider {
    suspend fun requestScopedToken(accountName: String): String?
}
