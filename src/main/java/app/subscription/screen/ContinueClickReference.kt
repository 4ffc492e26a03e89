package app.subscription.screen

import app.navigation.ScreenActions
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

internal class ContinueClickReference(private val viewModel: SubscriptionViewModel) :
        (() -> Unit) {
    /**
     * Logs before navigating. It uses navigateTo, while StartLearningClickReference uses
     * navigateReplace for this screen.
     */
    override fun invoke() {
        viewModel.analytics.logEvent("restrictions")
        viewModel.router.navigateTo(ScreenActions.instance
            .openSubscriptionDone())
    }
}
