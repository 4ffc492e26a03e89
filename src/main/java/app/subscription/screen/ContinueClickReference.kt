package app.subscription.screen

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import router.DeferredFactory
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

internal class ContinueClickReference(private val viewModel: SubscriptionViewModel) :
        (() -> Unit) {
    /**
     * Logs before navigating. It uses navigateTo, while StartLearningClickReference uses
     * replaceScreen for this screen.
     */
    override fun invoke() {
        viewModel.analytics.logWelcomePaywallCommonClick("restrictions")
        viewModel.router.navigateTo(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
    }
}
