/*
 * Opens the purchase screen. It asks the view model's getPurchaseScreen for a flow with
 * PopupSource.NoEnoughEnergyPopup as its source, then hands that flow to the reporter's
 * navigateTo.
 */
package app.notenoughenergy

import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.purchase.PopupSource

class PurchaseCharacterClickRoutine(
    private val viewModel: NotEnoughEnergyViewModel,
) : suspend (SimpleSyntax<NotEnoughEnergyState, *>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NotEnoughEnergyState, *>) {
        viewModel.reporter.navigateTo(
            viewModel.getPurchaseScreen.createFlow(
                source = PopupSource.NoEnoughEnergyPopup,
            ),
        )
    }
}
