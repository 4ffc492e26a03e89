/*
 * On each call sends the item's word, read at that moment, to onWordClick.
 */
package app.brilazo.ui

import app.wordset.WordSetItem
import com.example.englishapp.model.data.words.Word

internal class WordClickAction(
    private val onWordClick: (Word) -> Unit,
    private val item: WordSetItem.WordSetStatus
) : () -> Unit {
    override fun invoke() {
        onWordClick(item.word)
    }
}
