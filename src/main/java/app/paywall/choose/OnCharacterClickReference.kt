package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.support.functional.l_2
import orbit.syntax.collectLatestIn

internal
class OnCharacterClickReference(model: PaywallChooseCharacterViewModel) :
    l_2(
        0,
        model,
        PaywallChooseCharacterViewModel::class.java,
        "onCharacterClick",
        "onCharacterClick()V",
        0
    ), Function0<Unit> {
    /**
     * Unlike the item-click path, the coroutine gets the view model instead of an item, because
     * onCharacterClick takes no arguments.
     */
    override fun invoke() {
        val viewModel = this.d as PaywallChooseCharacterViewModel
        collectLatestIn(viewModel, CharacterClickCoroutine(viewModel))
    }
}
