/*
 * Maps a list index to itemContent's result for that index and its phrase.
 */
package app.dialogue

import dialogue2.DialoguePhrase

class IndexedItemContent(
    val list: List<DialoguePhrase>,
    val itemContent: PhraseKeyGetter,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return itemContent(p1, list[p1])
    }
}
