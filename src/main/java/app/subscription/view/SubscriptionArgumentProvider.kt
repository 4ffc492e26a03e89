/*
 * Supplies the subscription argument from the view model's saved state. Invoking it throws
 * IllegalArgumentException when the "arg_subscription" key is missing or null.
 */
package app.subscription.view

import app.subscription3.SubscriptionArg
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

class SubscriptionArgumentProvider(
    private val viewModel: SubscriptionViewModel
) : () -> SubscriptionArg {
    override fun invoke(): SubscriptionArg {
        return requireNotNull(viewModel.savedStateHandle.get<SubscriptionArg>("arg_subscription"))
    }
}
