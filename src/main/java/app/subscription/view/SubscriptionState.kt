/*
 * Holds immutable UI state for the paywall screen: loading flags, texts, config, product, profile
 * and the benefit rows.
 */
package app.subscription.view

import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.example.englishapp.feature.subscription.data.model.SubscriptionConfigModel
import app.subscription4.SubscriptionItem
import org.letmespeak.R

/**
 * The defaults describe a first load. isEmptyProgress starts true, and there is no text, config,
 * product or profile. items defaults to five fixed benefit rows, each pairing a drawable with a
 * string resource.
 */
data class SubscriptionState(
    val isEmptyProgress: Boolean = true,
    val isPurchaseProgress: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val action: String? = null,
    val config: SubscriptionConfigModel? = null,
    val product: SelnodexPaywallProduct? = null,
    val profile: SelnodexProfile? = null,
    val items: List<SubscriptionItem> = listOf(
        SubscriptionItem(R.drawable.ic_subscription_learn, R.string.subscription_learn),
        SubscriptionItem(R.drawable.ic_subscription_enjoy, R.string.subscription_enjoy),
        SubscriptionItem(R.drawable.ic_subscription_remember, R.string.subscription_remember),
        SubscriptionItem(R.drawable.ic_subscription_speak, R.string.subscription_speak),
        SubscriptionItem(R.drawable.ic_subscription_write, R.string.subscription_write),
    ),
    val isSubscribed: Boolean = false,
    val canReferral: Boolean = false
)
