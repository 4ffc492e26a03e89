/*
 * Same as the other click action: each call sends the item's current word to onWordClick.
 */
package app.brilazo.ui

import app.wordset.WordSetItem
import com.example.englishapp.model.data.words.Word

internal class WordTapAction(
    private val onWordClick: (Word) -> Unit,
    private val item: WordSetItem.WordSetStatus
) : () -> Unit {
    override fun invoke() {
        onWordClick(item.word)
    }
}
