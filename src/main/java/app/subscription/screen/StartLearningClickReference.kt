package app.subscription.screen

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import router.DeferredFactory
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

internal class StartLearningClickReference(
    private val viewModel: SubscriptionViewModel
) : (() -> Unit) {
    /**
     * Logs no analytics event, unlike the continue action, and navigates with replaceScreen.
     */
    override fun invoke() {
        viewModel.router.replaceScreen(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
    }
}
