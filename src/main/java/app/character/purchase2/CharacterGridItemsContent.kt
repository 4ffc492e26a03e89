package app.character.purchase2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import character.Character
import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import app.paywall.choose.CharacterItem
import paywall2.PaywallCharacterItem

// One grid cell per character; a character counts as owned when a pending (PROCESSING) event
// holds a character purchase with the same id.
internal fun LazyGridScope.CharacterGridItemsContent(
    characters: List<Character>,
    ownedCharacters: List<TransactionEventModel>,
    onSelect: (Character) -> Unit,
) {
    // Each cell scans the whole event list, so the cost grows with characters times events.
    items(characters) { character ->
        val isOwned = ownedCharacters.any { event ->
            val operation = event.type as? WalletOperation.PurchaseMarketCharacter
            // Ownership is matched by name only, so characters sharing a name share ownership.
            // Events of any other type never count.
            event.status == WalletOperationStatus.PROCESSING && operation?.character?.id == character.id
        }

        CharacterItem(PaywallCharacterItem(character, isOwned)) { onSelect(character) }
    }
}
