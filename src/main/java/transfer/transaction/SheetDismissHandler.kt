/*
 * Handles a currency button click: hides the soft keyboard if a controller is present, clears
 * focus without forcing it, then sends CurrencyClickAction as an intent. It reads the view model
 * from the fragment at click time, not when the handler is built.
 */
package transfer.transaction

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.orbitmvi.orbit.syntax.simple.intent

class SheetDismissHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val modelHolder: TransferTransactionFragment
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus(false)
        val viewModel = modelHolder.viewModel
        viewModel.intent { CurrencyClickAction(viewModel)(this) }
    }
}
