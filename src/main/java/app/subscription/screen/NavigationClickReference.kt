package app.subscription.screen

import com.example.englishapp.feature.subscription.view.OnNavigationClickCoroutine
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import orbit.syntax.collectLatestIn

internal class NavigationClickReference(
    private val viewModel: SubscriptionViewModel
) : (() -> Unit) {
    /**
     * Each click builds a new coroutine object with null as its second argument.
     */
    override fun invoke() {
        collectLatestIn(viewModel, OnNavigationClickCoroutine(viewModel, null))
    }
}
