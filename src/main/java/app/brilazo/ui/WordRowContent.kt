package app.brilazo.ui

import app.ui.styles.f_2
import androidx.compose.ui.platform.s3_2
import com.example.englishapp.model.data.words.Word
import p0.k_2

/**
 * Holds the arguments of one WordStatusIcon call so it can be re-run; the incoming changed value
 * is ignored.
 */
internal class WordRowContent(
    private val word: Word,
    private val modifier: f_2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Restarts the icon with the flags it was first composed with
        BrilaZoScreen.WordStatusIcon(word, modifier, composer, s3_2.i(changedFlags or 1), defaultFlags)
    }
}
