/*
 * Declares a suspending lookup that sends two token strings and may return no response.
 */
package auth3

import com.example.englishapp.model.data.TokenResponse

interface TokenRepository {
    suspend fun fetchToken(token: String, authToken: String): TokenResponse?
}
