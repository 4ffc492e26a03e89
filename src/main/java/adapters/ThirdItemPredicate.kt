package adapters

import app.model.grammar.GrammarListItem

/** Only the loading placeholders (ReadyItem) match. */
class ThirdItemPredicate : (Any?, MutableList<GrammarListItem>, Int) -> Boolean by { item, _, _ ->
    item is GrammarListItem.ReadyItem
}
