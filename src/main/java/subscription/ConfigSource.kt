/*
 * Contract for parsing a raw payload string into a config, or null.
 */
package subscription

import com.example.englishapp.feature.subscription.data.model.SubscriptionConfigModel

interface ConfigSource {
    fun getConfig(rawPayload: String): SubscriptionConfigModel?
}
