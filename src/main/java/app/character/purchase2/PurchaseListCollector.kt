/*
 * Puts each purchase list into the view state, then passes the entries that are no longer
 * processing to FinalTransactionsCoroutine as an intent and marks them read on the bus.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import app.wallet.eventbus.markAllRead
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.eventbus.TransactionEventModel

class PurchaseListCollector(
    private val stateStore: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>,
    private val viewModel: PurchaseCharacterViewModel
) : FlowCollector<List<TransactionEventModel>> {
    override suspend fun emit(value: List<TransactionEventModel>) {
        // The state receives the whole list, PROCESSING entries included, before any filtering
        // happens.
        stateStore.reduce {
            state.copy(transactions = value)
        }
        val transactions = value.filter {
            it.status != WalletOperationStatus.PROCESSING
        }
        // If the list is empty or every entry is still PROCESSING, no intent runs and nothing is
        // marked read; two PROCESSING events, for example, only update the state.
        if (transactions.isEmpty()) return
        val coroutine = FinalTransactionsCoroutine(viewModel, transactions)
        viewModel.intent(transformer = coroutine)
        // Only the non-processing subset is marked read, and this happens after the intent has
        // been launched.
        viewModel.walletTransactionEventBus.markAllRead(transactions)
    }
}
