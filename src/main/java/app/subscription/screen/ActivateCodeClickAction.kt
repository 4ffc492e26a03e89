package app.subscription.screen

import com.appodeal.ads.r2_2
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import app.subscription.view.ActivationResultListener

class ActivateCodeClickAction(
    private val model: SubscriptionViewModel
) : () -> Unit {
    override fun invoke() {
        with(model.router) {
            navigateTo(
                NavigationEvent.DeferredFactory.create(creator = r2_2.l)
            )
            // Results posted under this key reach ActivationResultListener, so the key must match
            // the string the opened screen sends.
            setResultListener(
                "result_key_close_activate_code",
                ActivationResultListener(model)
            )
        }
    }

}
