/*
 * Shows a LearnMoreLink with the captured text and click handler as a lazy list item with 16 dp of
 * bottom padding.
 */
package app.demo.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jalrivel.LearnMoreLink

class ButtonItem(val changedFlags: Int, val text: String, val click: Function0<Unit>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(self: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when nothing has changed.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tmp0 = Modifier.padding(bottom = 16.dp)
            // Flags for LearnMoreLink come from changedFlags: bits 4 to 6 move to bits 1 to 3 (shr
            // 3 and 0xe), bits 19 to 21 move to bits 7 to 9 (shr 12 and 0x380), and 0x30 is always
            // set.
            LearnMoreLink((changedFlags shr 3 and 0xe) or 0x30 or (changedFlags shr 12 and 0x380), 0, composer, tmp0, text, click)
        }
    }
}
