/*
 * Composable entry for the subscription screen. It shows either the purchase-success screen or the
 * offer layout, and it wires each button to a click object built around the same view model.
 */
package app.subscription.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.subscription.view.SubscriptionState
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

class SubscriptionScreenContent(
    private val state: State<SubscriptionState>,
    private val viewModel: SubscriptionViewModel
) {

    @Composable
    operator fun invoke(isProductBought: Boolean) {
        // A bought product switches to the success screen. Otherwise the layout reads state.value,
        // so it recomposes when the state changes.
        if (isProductBought) {
            SuccessfulPurchaseScreen(StartLearningClickReference(viewModel))
        } else {
            SubscriptionLayout(
                state.value,
                NavigationClickReference(viewModel),
                RestoreClickReference(viewModel),
                ActivateCodeClickAction(viewModel),
                ActionClickAction(viewModel)
            )
        }
    }
}
