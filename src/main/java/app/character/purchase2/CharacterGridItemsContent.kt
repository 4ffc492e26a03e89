package app.character.purchase2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import character.Character
import app.wallet.eventbus.TransactionEventModel
import app.wallet.model.WalletOperation

// One grid cell per character; a character counts as owned when an event with status 1
// holds a character purchase with the same name.
internal fun LazyGridScope.CharacterGridItemsContent(
    characters: List<Character>,
    ownedCharacters: List<TransactionEventModel>,
    onSelect: (Character) -> Unit,
) {
    // Each cell scans the whole event list, so the cost grows with characters times events.
    items(characters) { character ->
        val isOwned = ownedCharacters.any { event ->
            val operation = event.type as? WalletOperation.PurchaseCharacterOperation
            // Ownership is matched by name only, so characters sharing a name share ownership.
            // Events of any other type never count.
            event.status == 1 && operation?.character?.name == character.name
        }

        CharacterNftItem(
            character = character,
            isOwned = isOwned,
            onClick = { onSelect(character) }
        )
    }
}
