package app.subscription.screen

import app.navigation.ScreenActions
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

internal class StartLearningClickReference(
    private val viewModel: SubscriptionViewModel
) : (() -> Unit) {
    /**
     * Logs no analytics event, unlike the continue action, and navigates with navigateReplace.
     */
    override fun invoke() {
        viewModel.router.navigateReplace(ScreenActions.instance
            .openSubscriptionDone())
    }
}
