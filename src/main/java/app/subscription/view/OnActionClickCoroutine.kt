package app.subscription.view

import app.activation.ActivateResult
import app.activation.resultFlow
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<SubscriptionState, SubscriptionEffect>.onActionClick(
    viewModel: SubscriptionViewModel
) {
    // Without a product there is nothing to buy, so neither the analytics event nor the purchase
    // runs.
    val product = state.product ?: return
    val config = state.config

    with(viewModel) {
        // The start event is logged before the purchase begins, so it is recorded even when the
        // purchase later fails.
        analytics.logMarketStartPurchase(
            uiState.popupSource.key,
            config?.headerImage,
            SubscriptionViewModel.findFreeTrialPeriod(product)?.numberOfUnits,
            product.vendorProductId,
            SubscriptionViewModel.getLocalizedPrice(product),
            SubscriptionViewModel.getSubscriptionPeriod(
                product,
            )?.numberOfUnits,
        )

        resultFlow {
            makePurchase.purchase(product)
        }.collect {
            // Loading toggles isPurchaseProgress, Success runs LocationState in a new intent, and
            // any other result is ignored.
            when (it) {
                is ActivateResult.Success -> intent { LocationState(viewModel) }
                is ActivateResult.Failure -> handleError(it.value)
                is ActivateResult.Loading -> reduce { state.copy(isPurchaseProgress = it.value) }
                else -> Unit
            }
        }
    }
}
