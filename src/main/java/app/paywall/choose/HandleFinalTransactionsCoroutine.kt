/*
 * Reacts to purchase transactions that have left the processing state. It restarts character
 * observation as a separate intent, then posts a success or error result event for the character
 * in the first transaction.
 */
package app.paywall.choose

import app.wallet.eventbus.TransactionEventModel
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

class HandleFinalTransactionsCoroutine(
    val viewModel: PaywallChooseCharacterViewModel,
    val transactions: List<TransactionEventModel>
) : suspend (SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) {
        viewModel.intent { observeCharacters(viewModel) }

        // Takes the first element, so the list must be non-empty; the listener in this package
        // passes only non-empty lists.
        val last = transactions.first()
        // The cast throws unless the operation is a market character purchase; the listener keeps
        // only those.
        val operation = last.type as WalletOperation.PurchaseMarketCharacter
        // Any status other than FAILED or PROCESSED posts no event.
        when (last.status) {
            WalletOperationStatus.FAILED -> {
                store.postSideEffect(
                    PaywallEvent.ShowPurchaseResultError(operation.character),
                )
            }

            WalletOperationStatus.PROCESSED -> {
                store.postSideEffect(
                    PaywallEvent.ShowPurchaseResultSuccess(
                        character = operation.character
                    )
                )
            }

            else -> {}
        }
    }
}
