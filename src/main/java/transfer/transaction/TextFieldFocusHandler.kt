/*
 * Receives focus changes from the recipient text field and sends each one as an intent running
 * TextFieldFocusEffect with the new flag.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class TextFieldFocusHandler(
    private val viewModel: TransferTransactionViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.intent { TextFieldFocusEffect(p1)(this) }
    }
}
