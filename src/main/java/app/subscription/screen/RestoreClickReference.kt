package app.subscription.screen

import app.subscription.view.RestoreClickCoroutine
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import orbit.syntax.collectLatestIn

internal class RestoreClickReference(
    private val viewModel: SubscriptionViewModel
) : (() -> Unit) {
    /**
     * Follows the navigation click pattern, building a new RestoreClickCoroutine on every click.
     */
    override fun invoke() {
        collectLatestIn(viewModel, RestoreClickCoroutine(viewModel, null))
    }
}
