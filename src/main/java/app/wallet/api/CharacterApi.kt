/*
 * Declares the Retrofit endpoint that posts a character purchase request and returns the server's
 * purchase response from a suspend call.
 */
package app.wallet.api

import com.example.englishapp.feature.wallet.data.model.request.CharacterPurchasedRequestModel
import com.example.englishapp.feature.wallet.data.model.response.market.CharacterPurchasedResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

internal interface CharacterApi {
    @POST("/api/1.0/characters/purchased")
    suspend fun purchaseCharacter(@Body request: CharacterPurchasedRequestModel): CharacterPurchasedResponseModel
}
