package app.subscription.view

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class SubscriptionEventHandler(
    private val viewModel: SubscriptionViewModel
) : (SubscriptionState) -> Unit {
    /**
     * Each call loads the paywall data, regardless of the state passed in.
     */
    override fun invoke(state: SubscriptionState) {
        viewModel.intent { viewReady(viewModel) }
    }
}
