package app.ui

import app.ui.styles.f_2
import b0.m_2
import b0.n_2
import p0.k_2
import y.v_2
import y1.g_2

internal class ComposedActionModifier(
    val enabled: Boolean,
    val labeledBy: String,
    val shape: g_2,
    val onDismiss: () -> Unit
) : Function3<f_2, k_2, Int, f_2> {

    override fun invoke(
        composed: f_2,
        composer: k_2,
        changed: Int
    ): f_2 {
        composer.u(-1641255914)
        val companion = f_2.a_2.c
        // Remembered interaction source, created once per composition slot
        composer.u(-492369756)
        var interactionSource = composer.v()
        // Only the first pass sees the empty marker; the new source is stored in the slot so later
        // passes reuse it.
        if (interactionSource == k_2.a_2.a) {
            interactionSource = n_2()
            composer.o(interactionSource)
        }
        composer.I()
        // Rebuilt each pass; only the interaction source persists.
        val modifier = v_2.b(
            companion,
            interactionSource as m_2,
            null,
            enabled,
            labeledBy,
            shape,
            onDismiss
        )
        composer.I()
        return modifier
    }
}
