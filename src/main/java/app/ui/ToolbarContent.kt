package app.ui

import app.ui.styles.f_2
import diagnostics.j_2
import diagnostics.r1_2
import diagnostics.y1_2
import p0.k_2

internal class ToolbarContent : Function3<r1_2, k_2, Int, Unit> {

    override fun invoke(
        appToolbar: r1_2,
        composer: k_2,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            // Runs only when the skip check fails.
            val layoutModifier = y1_2.n(y1_2.e(f_2.a_2.c), 64)
            j_2.a(layoutModifier, composer, 6)
        }
    }
    
    companion object {
        /**
         * One shared instance is enough, since the class holds no state.
         */
        val instance = ToolbarContent()
    }
}
