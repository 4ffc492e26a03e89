/*
 * Hands the view model's collectLatestIn a block that calls onCharacterClick inside a
 * CharacterClickCoroutine built from the same view model.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.collectLatestIn

internal
class OnCharacterClickReference(private val model: PaywallChooseCharacterViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = model
        viewModel.collectLatestIn { with(CharacterClickCoroutine(viewModel)) { onCharacterClick() } }
    }
}
