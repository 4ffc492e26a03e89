package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.support.functional.l_2
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import paywall.PaywallEvent

internal
class OnSelectReference(model: PaywallChooseCharacterViewModel) :
    l_2(
        0,
        model,
        PaywallChooseCharacterViewModel::class.java,
        "onSelect",
        "onSelect()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        // The launched block only posts ShowClosed. State is left unchanged and nothing is routed
        // here.
        collectLatestIn(this.d as PaywallChooseCharacterViewModel) {
            postSideEffect(PaywallEvent.ShowClosed)
        }
    }
}
