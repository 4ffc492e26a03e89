/*
 * Implements ConfigSource by handing the raw payload straight to the repository's config parser; a
 * null parse result reaches the caller unchanged.
 */
package subscription

import app.subscription.SubscriptionRepository
import com.example.englishapp.feature.subscription.data.model.SubscriptionConfigModel

/**
 * Прокси
 */
internal class ConfigRepositoryAdapter(
    private val repository: SubscriptionRepository,
) : ConfigSource {
    override fun getConfig(rawPayload: String): SubscriptionConfigModel? {
        return repository.parseSubscriptionConfig(rawPayload)
    }
}
