/*
 * Composable function object that draws SubscriptionLayout from a stored state snapshot and four
 * callbacks. The callbacks are passed on in constructor order, so their meaning depends on
 * SubscriptionLayout's parameter order.
 */
package app.subscription.screen

import androidx.compose.runtime.Composable
import app.subscription.view.SubscriptionState

class SubscriptionScreenRenderer(
    private val state: SubscriptionState,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SubscriptionLayout(
            state,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            onFourthAction
        )
    }
}
