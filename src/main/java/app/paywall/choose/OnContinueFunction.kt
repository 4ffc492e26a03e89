package app.paywall.choose

import app.navigation.ScreenActions
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.support.functional.l_2

internal
class OnContinueFunction(model: PaywallChooseCharacterViewModel) :
    l_2(
        0,
        model,
        PaywallChooseCharacterViewModel::class.java,
        "onContinue",
        "onContinue()V",
        0
    ), Function0<Unit> {
    /**
     * Each call builds a new deferred action from ScreenActions.instance and routes it. Nothing is
     * kept between calls.
     */
    override fun invoke() {
        val screenAction = ScreenActions.createDeferred(ScreenActions.instance)
        (this.d as PaywallChooseCharacterViewModel).router.route(screenAction)
    }
}
