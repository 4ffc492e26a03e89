/*
 * Chooses the paywall screen for a given popup source from the remote "paywall_type" string. The
 * source is passed through to whichever screen factory is chosen. The subscription screen goes
 * through DeferredFactory, while the other screen is a plain FragmentScreen.
 */
package app.paywall

import remote.RemoteRepository
import app.navigation.PurchaseCharacterScreenFactory
import app.navigation.SubscriptionScreenFactory
import app.purchase.PopupSource
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import router.DeferredFactory

class PaywallFlow(
    val repository: RemoteRepository,
    ): PaywallFlowSource {
    override fun createFlow(source: PopupSource): Screen {
        val value = repository.getString("paywall_type")
        // The match is exact and case-sensitive: only "subs" leads to subscriptions, and any other
        // value falls back to the character purchase screen.
        if (value == "subs") {
            return DeferredFactory.create(creator = SubscriptionScreenFactory(source))
        } else {
            return FragmentScreen(
                fragmentCreator = PurchaseCharacterScreenFactory(source)
            )
        }
    }
}
