/*
 * Gives every index the same type string; out-of-range indexes still throw.
 */
package app.dialogue

import dialogue2.DialoguePhrase

class PhraseItemTypeKey(
    val list: List<DialoguePhrase>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        list[index]
        return "phrase_item_type"
    }
}
