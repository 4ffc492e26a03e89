package app.subscription.view

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

fun restoreClick(viewModel: SubscriptionViewModel) {
    with(viewModel) {
        // Not a suspend extension, so it starts its own intent to run LocationState.
        intent { LocationState(viewModel) }
    }
}
