/*
 * Declares the subscription operations the app uses. They load a character model and the Selnodex
 * profile, buy a product, log that a paywall was shown and update the profile. They also parse a
 * config JSON string and clear or re-fetch the cached subscription data.
 */
package app.subscription

import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.example.englishapp.feature.subscription.data.model.SubscriptionCharacterModel
import com.example.englishapp.feature.subscription.data.model.SubscriptionConfigModel

interface ISubscriptionRepository {
    suspend fun fetchCharacter(): SubscriptionCharacterModel
    suspend fun fetchProfile(): SelnodexProfile
    fun logPaywallShown(paywall: SelnodexPaywall)
    suspend fun makePurchase(product: SelnodexPaywallProduct): SelnodexProfile
    fun parseSubscriptionConfig(jsonString: String): SubscriptionConfigModel?
    suspend fun refresh()
    suspend fun syncData(): Any
    fun updateProfile(params: SelnodexProfileParameters)
}
