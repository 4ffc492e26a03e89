package app.subscription.screen

import com.example.englishapp.feature.subscription.view.onNavigationClickCoroutine
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class NavigationClickReference(
    private val viewModel: SubscriptionViewModel
) : (() -> Unit) {
    /**
     * Each click starts a new navigation intent in the view model.
     */
    override fun invoke() {
        viewModel.intent { onNavigationClickCoroutine(viewModel, this) }
    }
}
