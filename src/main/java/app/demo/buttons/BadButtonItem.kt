/*
 * Draws the not-understood button as a lazy list item with 4 dp of bottom padding, and marks it
 * selected only when the captured kind is exactly ButtonKind.BadButton.
 */
package app.demo.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.ButtonKind

class BadButtonItem(val selected: ButtonKind?, val enabled: Boolean, val bad: Function0<Unit>, val changedFlags: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(self: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when nothing has changed.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tmp0 = Modifier.padding(bottom = 4.dp)
            // The flags passed on come from changedFlags: bits 16 to 18 move to bits 7 to 9 (shr 9
            // and 0x380), bits 25 to 27 move to bits 10 to 12 (shr 15 and 0x1c00), and 0x30 is
            // always set.
            showNotUnderstoodButton(selected === ButtonKind.BadButton, tmp0, enabled, bad, composer, (changedFlags shr 9 and 0x380) or 0x30 or (changedFlags shr 15 and 0x1c00), 0)
        }
    }
}
