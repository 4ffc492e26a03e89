/*
 * Fills a lazy grid with one item per character, passing each item's rendering to
 * CharacterGridItemsContent along with the owned-character transactions and the selection
 * callback; item keys come from ItemSelector given the character list and each name.
 */
package app.character.purchase2

import app.wallet.eventbus.TransactionEventModel
import e0.LazyGridScope
import l8.Character
import w0.ComposableLambdaFactory

internal class CharacterGridContent(
    private val characters: List<Character>,
    private val ownedCharacters: List<TransactionEventModel>,
    private val onSelect: (Character) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(nestedGrid: LazyGridScope) {
        // Count follows characters.size, so an empty list adds no items.
        nestedGrid.items(
            count = characters.size,
            key = ItemSelector(characters) { it.name },
            itemContent = ComposableLambdaFactory.composable(
                699646206,
                CharacterGridItemsContent(characters, ownedCharacters, onSelect),
                true
            )
        )
    }
}
