package app.paywall.choose

import app.wallet.eventbus.TransactionEventModel
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import com.example.englishapp.feature.wallet.business.model.WalletTransactionType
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
        // The character reload runs as a separate intent for every status, before the result is
        // shown.
        viewModel.intent(transformer = GetCharactersSuspendLambda(viewModel))

        // Only the first transaction is shown. An empty list would throw here; the collector
        // passes only non-empty lists.
        val last = transactions.first()
        // The collector keeps only PurchaseMarketCharacter transactions, so this cast holds for
        // its input.
        val operation = last.type as WalletTransactionType.PurchaseMarketCharacter
        // Any status other than REJECTED or COMPLETE posts no event.
        when (last.status) {
            TransactionEventModel.REJECTED -> {
                store.postSideEffect(
                    PaywallEvent.ShowPurchaseResultError(operation.character),
                )
            }

            TransactionEventModel.COMPLETE -> {
                store.postSideEffect(
                    PaywallEvent.ShowPurchaseResultSuccess(
                        chosenCharacter = operation.character
                    )
                )
            }
        }
    }
}
