package app.pelvotro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.s3_2

/** Restart lambda that re-invokes [StatItem] with the captured arguments. */
class HeaderContentLambda(private val text1: Int, private val text2: String, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the captured changed flags; the force argument is unused.
        val flags = s3_2.i(changed or 1)
        // Note the argument order: text1, then flags and composer, then text2.
        StatItem(text1, flags, composer, text2)
    }
}
