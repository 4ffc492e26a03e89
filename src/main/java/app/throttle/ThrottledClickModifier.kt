package app.throttle

import app.ui.styles.f_2
import b0.m_2
import b0.n_2
import p0.k_2
import y.v_2
import y1.g_2

class ThrottledClickModifier(
    val enabled: Boolean,
    val label: String,
    val state: g_2,
    val onClick: () -> Unit
) : Function3<f_2, k_2, Int, f_2> {
    override fun invoke(modifier: f_2, composer: k_2, r: Int): f_2 {
        composer.u(-751318207)
        // The throttler is created once and stored through composer.o, so later passes reuse it
        // and keep its last-click time.
        composer.u(-492369756)
        var remembered = composer.v()
        if (remembered === k_2.a_2.a) {
            remembered = ClickThrottler()
            composer.o(remembered)
        }
        composer.I()
        val throttler = remembered as Throttler
        composer.u(-492369756)
        // The interaction source is kept the same way, as one instance reused across passes.
        var interactionSource = composer.v()
        if (interactionSource === k_2.a_2.a) {
            interactionSource = n_2()
            composer.o(interactionSource)
        }
        composer.I()
        val clickable = v_2.b(
            f_2.a_2.c,
            interactionSource as m_2,
            null,
            enabled,
            label,
            state,
            ThrottledAction(throttler, onClick)
        )
        composer.I()
        return clickable
    }
}
