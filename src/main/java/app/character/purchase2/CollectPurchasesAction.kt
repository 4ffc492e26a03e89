/*
 * Subscribes to the wallet transaction event bus and passes each emitted map through a chain of
 * collectors that takes its values, keeps only character purchases, and writes them into the
 * purchase view state.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.wallet.eventbus.TransactionEventModel

class CollectPurchasesAction(
    private val viewModel: PurchaseCharacterViewModel,
    private val stateStore: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>
) {
    suspend operator fun invoke() {
        // The collectors are nested inside out, so each emission reaches MapValuesFlow first, then
        // FilterPurchasesFlow, then PurchaseListCollector; this call suspends for as long as the
        // bus flow runs.
        viewModel.walletTransactionEventBus.listen(true).collect(
            MapValuesFlow<TransactionEventModel>(
                FilterPurchasesFlow(
                    PurchaseListCollector(stateStore, viewModel)
                )
            )
        )
    }
}
