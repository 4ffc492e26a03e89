package app.subscription.view

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel

fun restoreClick(viewModel: SubscriptionViewModel) {
    with(viewModel) {
        // Restoring re-checks the subscription with the backend, as after a purchase.
        handlePurchase()
    }
}
