/*
 * Checks the recipient public key held in state and either moves the screen to amount entry,
 * showing a shortened form of the key, or stores the validation exception as the recipient input
 * error.
 */
package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ContinueClickAction(private val viewModel: TransferTransactionViewModel) {

    suspend operator fun invoke(input: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>) = with(input) {
        val publicKey = state.publicKey
        val validateResult = viewModel.publicKeyValidator.parsePublicKey(publicKey)
        if (validateResult.isSuccess) {
            reduce {
                state.copy(
                    isEnterAmount = true,
                    shortPubKey = viewModel.walletFormatter.shortenKey(publicKey)
                )
            }
        } else {
            // The result has failed on this branch, so exceptionOrNull gives the parser's
            // exception and the error field becomes non-null.
            reduce { state.copy(recipientInputError = validateResult.exceptionOrNull()) }
        }
    }
}
