/*
 * Click handler that opens the enter-code screen through the view model's router. It also
 * registers a listener for that screen's close result.
 */
package app.subscription.screen

import router.DeferredFactory
import app.referral.enter.EnterCodeFragment
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import app.subscription.view.ActivationResultListener

class ActivateCodeClickAction(
    private val model: SubscriptionViewModel
) : () -> Unit {
    override fun invoke() {
        with(model.router) {
            navigateTo(
                DeferredFactory.create(creator = { EnterCodeFragment() })
            )
            // The listener is keyed by the close-activate-code string and is given the model so it
            // can handle the result.
            setResultListener(
                "result_key_close_activate_code",
                ActivationResultListener(model)
            )
        }
    }

}
