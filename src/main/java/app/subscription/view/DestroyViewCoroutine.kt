/*
 * Logs a welcome-finished analytics event built from the product, config and profile in the
 * current state, but only when the UI state's source is Welcome.
 */
package app.subscription.view

import app.purchase.PopupSource
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

fun SimpleSyntax<SubscriptionState, SubscriptionEffect>.destroyView(viewModel: SubscriptionViewModel) {
    with(viewModel) {
        if (getUiState().from == PopupSource.Welcome) {
            val product = state.product

            val config = state.config
            val profile = state.profile

            // Any missing product, config or profile passes null fields on; the first argument is
            // true only when a profile exists and lists at least one subscription.
            analytics.logWelcomeFinished(
                !profile?.subscriptions.isNullOrEmpty(),
                config?.headerImage,
                SubscriptionViewModel.findFreeTrialPeriod(product)?.numberOfUnits,
                product?.vendorProductId,
                SubscriptionViewModel.getLocalizedPrice(product),
                SubscriptionViewModel.getSubscriptionPeriod(product)?.numberOfUnits
            )
        }
    }
}
