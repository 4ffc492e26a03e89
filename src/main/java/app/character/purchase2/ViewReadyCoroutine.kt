package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * On the screen's start: loads the market's characters (with analytics), and listens for the
 * wallet's character purchases as its own intent.
 */
internal class ViewReadyCoroutine(
    private val viewModel: PurchaseCharacterViewModel,
) : suspend (SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>) {
        viewModel.intent { ListenTransactionAction(viewModel)(this) }
        store.getCharacters(viewModel, true)
    }
}
