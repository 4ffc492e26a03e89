/*
 * Finishes a character purchase. It queues a character reload without analytics logging, then
 * reads the first transaction event and posts a success or error side effect that names the
 * purchased character.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.wallet.eventbus.TransactionEventModel

internal class FinalTransactionsCoroutine(private val viewModel: PurchaseCharacterViewModel, private val list: List<TransactionEventModel>) : suspend (SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) -> Unit {
  override suspend fun invoke(store: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) {
    // The reload runs as its own intent and passes false, so ResultCollector logs no
    // purchase-start event for it.
    viewModel.intent {
        getCharacters(viewModel, false)
    }
    // The list must start with an event whose type is a market character purchase; first() throws
    // on an empty list, and the cast throws for any other type.
    val transaction = list.first()
    val operation = transaction.type as WalletOperation.PurchaseMarketCharacter
    val character = operation.character
    // Other statuses post no event
    when (transaction.status) {
        WalletOperationStatus.FAILED -> store.postSideEffect(PurchaseEvent.ShowPurchaseResultError(character))
        WalletOperationStatus.PROCESSED -> store.postSideEffect(PurchaseEvent.ShowPurchaseResultSuccess(character))
        else -> Unit
    }
  }
}
