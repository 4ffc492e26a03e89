/*
 * Adapts a no-argument paste click into a view model intent that runs PasteFromClipboardEffect,
 * which is given no intent scope.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class PasteClickRef(private val viewModel: TransferTransactionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent { PasteFromClipboardEffect(viewModel)() }
    }
}
