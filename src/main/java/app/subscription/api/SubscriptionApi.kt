/*
 * Declares a suspending Retrofit GET call to /api/1.0/subscription that returns a
 * SubscriptionCharacterModel.
 */
package app.subscription.api

import com.example.englishapp.feature.subscription.data.model.SubscriptionCharacterModel
import retrofit2.http.GET

interface SubscriptionApi {

    @GET("/api/1.0/subscription")
    suspend fun fetchSubscription(): SubscriptionCharacterModel

}
