package app.pelvotro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.s3_2

/** Restart lambda that re-invokes [OriginalPhraseText] with the captured arguments. */
class ContentLambda(private val text: String, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the captured changed value with bit 0 set is passed on.
        OriginalPhraseText(s3_2.i(changed or 1), composer, text)
    }
}
