package app.subscription.view

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import orbit.syntax.b

class SubscriptionEventHandler(
    private val viewModel: SubscriptionViewModel
) : (SubscriptionState) -> Unit {
    /**
     * Each call launches HandleEventCoroutine regardless of the state passed in.
     */
    override fun invoke(state: SubscriptionState) {
        viewModel.b(HandleEventCoroutine(viewModel))
    }
}
