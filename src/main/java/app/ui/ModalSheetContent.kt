package app.ui

import diagnostics.p_2
import diagnostics.t
import p0.k_2

internal class ModalSheetContent(
    val owner: BaseRouterFragment,
    val boxScope: p_2
) : Function3<t, k_2, Int, Unit> {
    override fun invoke(
        scope: t,
        composer: k_2,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            // Padding is the box value minus 48, so 300 gives 252; a value under 48 goes negative.
            owner.drawContent(
                padding = boxScope.c() - 48,
                composer = composer,
                frameMark = 64
            )
        }
    }
}
