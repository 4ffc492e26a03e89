/*
 * Starts a purchase of the product in the current state. It first logs a market start-purchase
 * event with the screen source, header image, trial length, product id, price and period. It then
 * runs the purchase inside resultFlow and handles each result that flow emits.
 */
package app.subscription.view

import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import orbit.syntax.reduce

suspend fun SimpleSyntax<SubscriptionState, SubscriptionEffect>.onActionClick(
    viewModel: SubscriptionViewModel
) {
    // With no product, the call ends before any analytics event or purchase.
    val product = state.product ?: return
    val config = state.config

    with(viewModel) {
        analytics.logMarketStartPurchase(
            getUiState().from.key,
            config?.headerImage,
            SubscriptionViewModel.findFreeTrialPeriod(product)?.numberOfUnits,
            product.vendorProductId,
            SubscriptionViewModel.getLocalizedPrice(product),
            SubscriptionViewModel.getSubscriptionPeriod(
                product,
            )?.numberOfUnits,
        )

        // resultFlow wraps the purchase call, and its Loading, Success and Failure values are
        // collected below.
        resultFlow {
            makePurchase.purchase(product)
        }.collect {
            // Loading toggles isPurchaseProgress; Success checks the purchase with the backend in a
            // new intent.
            when (it) {
                is ActivateResult.Success -> handlePurchase()
                is ActivateResult.Failure -> handleError(it.error)
                is ActivateResult.Loading -> reduce { state.copy(isPurchaseProgress = it.isLoading) }
            }
        }
    }
}
