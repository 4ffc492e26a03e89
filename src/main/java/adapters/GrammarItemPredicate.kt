package adapters

import app.model.grammar.GrammarListItem

/** Only grammar topics match. */
class GrammarItemPredicate : (Any?, MutableList<GrammarListItem>, Int) -> Boolean by { item, _, _ ->
    item is GrammarListItem.GrammarItem
}
