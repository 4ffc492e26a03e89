package app.subscription.view

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import app.result.ResultListener

class ActivationResultListener(private val viewModel: SubscriptionViewModel) : ResultListener {
    override fun onResult(it: Any) {
        with(viewModel) {
            // The result argument is ignored; any result only clears canReferral.
            intent { codeActivated() }
        }
    }
}
