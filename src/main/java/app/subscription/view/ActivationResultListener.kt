/*
 * Feeds any navigation result back into the subscription view model: whatever the data, it starts
 * an intent that runs codeActivated.
 */
package app.subscription.view

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import com.github.terrakok.cicerone.ResultListener

class ActivationResultListener(private val viewModel: SubscriptionViewModel) : ResultListener {
    override fun onResult(data: Any) {
        with(viewModel) {
            intent { codeActivated() }
        }
    }
}
