/*
 * Holds the text, modifier and flags of one showLabeledText call so the composer can run it again,
 * setting the lowest bit of changedFlags and passing it through s3_2.i.
 */
package app.demo.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.s3_2

class TextContent(val text: String, val modifier: Modifier, val changedFlags: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    // Runs the text again with the captured arguments.
    override operator fun invoke(composer: Composer, changed: Int) {
        showLabeledText(text, modifier, composer, s3_2.i(changedFlags or 1), defaultFlags)
    }
}
