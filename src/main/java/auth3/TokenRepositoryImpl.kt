/*
 * Wraps both strings, in argument order, into one request body and passes it to the profile API
 * held by the injected repository.
 */
package auth3

import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.profile.data.model.request.TokenBody
import com.example.englishapp.model.data.TokenResponse

class TokenRepositoryImpl constructor(private val api: ProfileRepositoryImpl) : TokenRepository {
    override suspend fun fetchToken(token: String, authToken: String): TokenResponse? {
        return api.profileApi.getToken(TokenBody(token, authToken))
    }
}
