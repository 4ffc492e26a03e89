/*
 * Shows the captured text through showLabeledText as a lazy list item with 12 dp of bottom
 * padding.
 */
package app.demo.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TextItem(val text: String, val changedFlags: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(self: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when nothing has changed.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tmp0 = Modifier.padding(bottom = 12.dp)
            // The infix calls apply left to right, so bits 7 to 9 of changedFlags move to bits 1
            // to 3 before 0x30 is added; for example, 0x80 becomes 0x2, then 0x32.
            showLabeledText(text, tmp0, composer, changedFlags shr 6 and 0xe or 0x30, 0)
        }
    }
}
