/*
 * Fetches purchases when the view is ready by running fetchPurchases inside resultFlow. Each
 * emitted result either toggles isEmptyProgress, goes to handleError, or passes its value to
 * handleData.
 */
package app.subscription.view

import app.subscription2.SubscriptionSelnodexModel
import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import orbit.syntax.reduce

suspend fun SimpleSyntax<SubscriptionState, SubscriptionEffect>.viewReady(
    viewModel: SubscriptionViewModel
) {
    with(viewModel) {
        resultFlow {
            // The fetched value is cast to SubscriptionSelnodexModel, the type that the Success
            // branch passes to handleData.
            getSubscription.fetchPurchases() as SubscriptionSelnodexModel
        }.collect {
            when (it) {
                // handleData starts its own intent with the Success value.
                is ActivateResult.Success -> handleData(it.value)
                is ActivateResult.Failure -> handleError(it.error)
                is ActivateResult.Loading -> reduce { state.copy(isEmptyProgress = it.isLoading) }
            }
        }
    }
}
