/*
 * Shows the captured text through ExplainText as a lazy list item with 4 dp of bottom padding.
 */
package app.demo.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jalrivel.ExplainText

class LabelItem(val text: String, val changedFlags: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(self: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when nothing has changed.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tmp0 = Modifier.padding(bottom = 4.dp)
            // The infix calls apply left to right, so only bits 1 to 3 of changedFlags survive
            // before 0x30 is added; for example, changedFlags 0x7 gives 0x6, then 0x36.
            ExplainText(text, tmp0, composer, changedFlags and 0xe or 0x30, 0)
        }
    }
}
