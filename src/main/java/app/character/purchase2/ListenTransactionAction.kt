/*
 * Runs the purchase collection inside the store's repeatOnSubscription block, so the bus is
 * collected only while the container has subscribers.
 */
package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

class ListenTransactionAction(private val viewModel: PurchaseCharacterViewModel) {
    suspend operator fun invoke(store: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) {
        store.repeatOnSubscription {
            // A fresh collector chain is built on every restart of the block.
            CollectPurchasesAction(viewModel, store).invoke()
        }
    }
}
