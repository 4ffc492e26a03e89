/*
 * Listens to the wallet transaction event bus for market character purchases while the screen is
 * subscribed. Each batch is written into state in full. The transactions that are no longer
 * processing go to HandleFinalTransactionsCoroutine as a new intent and are then marked read on
 * the bus. The nesting follows the flow: the intent body starts a subscription-scoped block, that
 * block collects the bus, and the collector runs the reducer.
 */
package app.paywall.choose

import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.markAllRead
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

class ListenTransactionCoroutine (
    val viewModel: PaywallChooseCharacterViewModel
) : suspend (SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) {
        // Orbit runs the block while the container has subscribers and cancels it when they leave,
        // so collection starts again on each new subscription.
        store.repeatOnSubscription(CollectTransactionsCoroutine(viewModel, store))
    }

    class CollectTransactionsCoroutine(
        val viewModel: PaywallChooseCharacterViewModel,
        val store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Each emission is a map of transactions. Only its values of the purchase type are
            // kept, and batches left empty are dropped.
            viewModel.walletTransactionEventBus.listen(true)
                .map { transactions ->
                    transactions.values.filter { it.type is WalletOperation.PurchaseMarketCharacter }
                }
                .filter { it.isNotEmpty() }
                .collect(TransactionCollector(store, viewModel))
        }

        class TransactionCollector(
            val store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>,
            val viewModel: PaywallChooseCharacterViewModel
        ) : FlowCollector<List<TransactionEventModel>> {

            override suspend fun emit(value: List<TransactionEventModel>) {
                // The stored list still includes transactions in PROCESSING.
                store.reduce(SetTransactionsReducer(value))

                // For example, a batch of one PROCESSING and one PROCESSED transaction stores
                // both, but only the PROCESSED one goes on; a batch with only PROCESSING returns
                // here.
                val finalTransactions = value.filter {
                    it.status != WalletOperationStatus.PROCESSING
                }.takeIf {
                    it.isNotEmpty()
                } ?: return

                viewModel.intent(
                    transformer = HandleFinalTransactionsCoroutine(viewModel, finalTransactions),
                )

                viewModel.walletTransactionEventBus.markAllRead(finalTransactions)
            }

            class SetTransactionsReducer(
                val transactions: List<TransactionEventModel>
            ) : (SimpleContext<PaywallChooseCharacterState>) -> PaywallChooseCharacterState {
                override fun invoke(
                    scope: SimpleContext<PaywallChooseCharacterState>
                ): PaywallChooseCharacterState {
                    return scope.state.copy(transactions = transactions)
                }
            }
        }
    }
}
