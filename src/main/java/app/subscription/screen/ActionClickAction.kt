package app.subscription.screen

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import app.subscription.view.OnActionClickCoroutine
import orbit.syntax.collectLatestIn

class ActionClickAction(
    private val model: SubscriptionViewModel
) : () -> Unit {
    /**
     * Each click hands a new OnActionClickCoroutine to the view model.
     */
    override fun invoke() {
        model.collectLatestIn(OnActionClickCoroutine(model))
    }

}
