/*
 * Suspending contract for loading the subscription character model from a backing source.
 */
package subscription

import com.example.englishapp.feature.subscription.data.model.SubscriptionCharacterModel

interface CharacterSource {
    suspend fun fetchCharacter(): SubscriptionCharacterModel
}
