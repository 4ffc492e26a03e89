package app.ui

import diagnostics.r1_2
import p0.k_2

internal class PlaceholderContent : Function3<r1_2, k_2, Int, Unit> {

    /**
     * Has no content of its own; neither branch emits anything.
     */
    override fun invoke(
        scope: r1_2,
        composer: k_2,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        }
    }
    
    companion object {
        val instance = PlaceholderContent()
    }
}
