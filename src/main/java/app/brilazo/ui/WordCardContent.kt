package app.brilazo.ui

import androidx.compose.ui.platform.s3_2
import app.wordset.WordSetItem
import com.example.englishapp.model.data.words.Word
import p0.k_2

/**
 * Holds the arguments of one WordListItem call so it can be re-run; the incoming changed value is
 * ignored.
 */
internal class WordCardContent(
    private val item: WordSetItem.WordSetStatus,
    private val onWordClick: (Word) -> Unit,
    private val changedFlags: Int
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Restarts the item with the flags it was first composed with
        BrilaZoScreen.WordListItem(item, onWordClick, composer, s3_2.i(changedFlags or 1))
    }
}
