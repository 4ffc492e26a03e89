package app.subscription.screen

import app.subscription.view.restoreClick
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

internal class RestoreClickReference(
    private val viewModel: SubscriptionViewModel
) : (() -> Unit) {
    /**
     * Each click re-checks the subscription with the backend.
     */
    override fun invoke() {
        restoreClick(viewModel)
    }
}
