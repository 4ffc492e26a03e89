package adapters

import app.model.grammar.GrammarListItem

/** Only level headers match. */
class LevelItemPredicate : (Any?, MutableList<GrammarListItem>, Int) -> Boolean by { item, _, _ ->
    item is GrammarListItem.LevelItem
}
