package app.subscription.view

import app.activation.ActivateResult
import app.activation.resultFlow
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<SubscriptionState, SubscriptionEffect>.viewReady(
    viewModel: SubscriptionViewModel
) {
    with(viewModel) {
        resultFlow {
            subscription.fetchPurchases()
        }.collect {
            // Loading toggles isEmptyProgress, not isPurchaseProgress, and failures go to
            // handleError.
            when (it) {
                is ActivateResult.Success -> it.value.run {
                    // this@run is the Success value, handed to HandleDataLambda in a separate
                    // intent.
                    intent { HandleDataLambda(viewModel, this@run) }
                }
                is ActivateResult.Failure -> handleError(it.value)
                is ActivateResult.Loading -> reduce { state.copy(isEmptyProgress = it.value) }
                else -> Unit
            }
        }
    }
}
