/*
 * Reads the clipboard text and, unless it is null or empty, writes it into the recipient public
 * key by running PubKeyChangeEffect in a blocking intent.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.blockingIntent

class PasteFromClipboardEffect(
    private val viewModel: TransferTransactionViewModel
) {
    operator fun invoke() {
        val text = viewModel.clipboardService.readClipboardText()
        if (!text.isNullOrEmpty()) {
            viewModel.blockingIntent { PubKeyChangeEffect(text)(this) }
        }
    }
}
