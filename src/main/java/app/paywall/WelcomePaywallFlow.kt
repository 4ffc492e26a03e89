/*
 * Picks the welcome screen from the remote "paywall_type" string. It works like PaywallFlow but
 * takes no input and always passes PopupSource.Welcome. The non-subscription fallback is the
 * support screen rather than a purchase screen.
 */
package app.paywall

import app.navigation.SubscriptionScreenFactory
import app.navigation.SupportScreenFactory
import app.purchase.PopupSource
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import remote.RemoteRepository
import router.DeferredFactory

class WelcomePaywallFlow(
    val repository: RemoteRepository,
    ): WelcomeFlowProvider {
    override fun invoke(): Screen {
        val value = repository.getString("paywall_type")
        // Only the exact string "subs" selects subscriptions; any other value leads to
        // SupportScreenFactory.
        if (value == "subs") {
            return DeferredFactory.create(creator = SubscriptionScreenFactory(PopupSource.Welcome))
        } else {
            return FragmentScreen(
                fragmentCreator = SupportScreenFactory
            )
        }
    }
}
