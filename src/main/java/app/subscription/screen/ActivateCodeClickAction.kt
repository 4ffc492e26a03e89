package app.subscription.screen

import router.DeferredFactory
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import app.subscription.view.ActivationResultListener

class ActivateCodeClickAction(
    private val model: SubscriptionViewModel
) : () -> Unit {
    override fun invoke() {
        with(model.router) {
            navigateTo(
                // The enter-code screen, by class name until it is in the build.
                DeferredFactory.create(creator = {
                    it.instantiate(ActivateCodeClickAction::class.java.classLoader!!, "app.referral.enter.EnterCodeFragment")
                })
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
