package app.notenoughenergy

import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Runs when the primary button is clicked: registers the view model
 * action with the sheet and then hides the sheet.
 */
internal class EnergySheetCoroutine(
    private val sheet: EnergySheetFragment,
) {
    /**
     * The refresh is handed to the sheet before the sheet is hidden.
     */
    suspend operator fun invoke() {
        sheet.setRetryAction(ViewModelRefresher(sheet))
        // If sheetState is null, the sheet stays open.
        sheet.sheetState?.hide()
    }

    private class ViewModelRefresher(
        private val sheet: EnergySheetFragment,
    ) : () -> Unit {
        override fun invoke() {
            // The view model is read when the refresh runs, not when it is created.
            val viewModel: NotEnoughEnergyViewModel = sheet.viewModel
            viewModel.intent(PurchaseCharacterClickRoutine(viewModel))
        }
    }
}
