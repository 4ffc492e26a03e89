package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.support.functional.l_2
import orbit.syntax.collectLatestIn

internal
class OnNavigationClickReference(model: PaywallChooseCharacterViewModel) :
    l_2(
        0,
        model,
        PaywallChooseCharacterViewModel::class.java,
        "onNavigationClick",
        "onNavigationClick()V",
        0
    ), Function0<Unit> {
    /**
     * NavigationClickCoroutine receives the view model itself. onNavigationClick takes no
     * arguments, so there is nothing else to pass.
     */
    override fun invoke() {
        val viewModel = this.d as PaywallChooseCharacterViewModel
        collectLatestIn(viewModel, NavigationClickCoroutine(viewModel))
    }
}
