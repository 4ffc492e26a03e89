/*
 * Holds the arguments of one was-useful button call so the composer can run it again later;
 * invoking forwards them unchanged, except that changedFlags gets its lowest bit set and passes
 * through s3_2.i.
 */
package app.demo.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.s3_2

class GoodButtonContent(val selected: Boolean, val modifier: Modifier, val enabled: Boolean, val onClick: Function0<Unit>, val changedFlags: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    // Runs the button again with the captured arguments.
    override operator fun invoke(composer: Composer, changed: Int) {
        showWasUsefulButton(selected, modifier, enabled, onClick, composer, s3_2.i(changedFlags or 1), defaultFlags)
    }
}
