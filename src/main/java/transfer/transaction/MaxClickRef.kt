/*
 * Adapts a no-argument click callback into a view model intent that runs MaxClickEffect with that
 * intent's scope.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class MaxClickRef(private val viewModel: TransferTransactionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent { MaxClickEffect(viewModel)(this) }
    }
}
