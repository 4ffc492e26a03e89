/*
 * Forwards each typed public key to PubKeyChangeEffect through blockingIntent rather than intent,
 * so the update starts on the caller's thread instead of being queued.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.blockingIntent

internal class PubKeyChangeRef(private val viewModel: TransferTransactionViewModel) : (String) -> Unit {
    override fun invoke(pubKey: String) {
        viewModel.blockingIntent { PubKeyChangeEffect(pubKey)(this) }
    }
}
