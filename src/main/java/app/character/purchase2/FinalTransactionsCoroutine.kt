package app.character.purchase2

import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import com.example.englishapp.feature.wallet.business.model.WalletTransactionType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.wallet.eventbus.TransactionEventModel

internal suspend fun SimpleSyntax<PurchaseCharacterViewState, PurchaseEvent>.finalTransactionsCoroutine(viewModel: PurchaseCharacterViewModel, list: List<TransactionEventModel>) {
    // The refresh runs as its own intent with analytics off, so it does not hold up the events
    // below.
    viewModel.intent {
        getCharacters(viewModel, false)
    }
    // The list must be non-empty and its first entry must be a character purchase, or this throws.
    val transaction = list.first()
    val operation = transaction.type as WalletTransactionType.PurchaseMarketCharacter
    val character = operation.character
    // Other statuses post no event
    when (transaction.status.ordinal) {
        1 -> postSideEffect(PurchaseEvent.PurchaseErrorEvent(character))
        2 -> postSideEffect(PurchaseEvent.PurchaseSuccessEvent(character))
    }
}
