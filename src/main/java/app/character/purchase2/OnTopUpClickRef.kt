/*
 * Callback that starts a view model intent running TopUpClickCoroutine, so each call launches one
 * top-up flow.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class OnTopUpClickRef(private val viewModel: PurchaseCharacterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent(transformer = TopUpClickCoroutine(viewModel))
    }
}
