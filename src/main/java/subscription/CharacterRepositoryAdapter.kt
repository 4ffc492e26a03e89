/*
 * Implements CharacterSource by forwarding each character fetch unchanged to the shared
 * SubscriptionRepository, so callers depend only on the interface.
 */
package subscription

import app.subscription.SubscriptionRepository
import com.example.englishapp.feature.subscription.data.model.SubscriptionCharacterModel

/**
 * Прокси
 */
internal class CharacterRepositoryAdapter(
    private val repository: SubscriptionRepository,
) : CharacterSource {
    override suspend fun fetchCharacter(): SubscriptionCharacterModel {
        return repository.fetchCharacter()
    }
}
