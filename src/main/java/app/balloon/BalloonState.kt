package app.balloon

import model.Balloon
import p0.y2_2

internal class BalloonState {
    /**
     * Starts as InitialValueProvider, an action that does nothing.
     */
    val defaultAction = y2_2.c<() -> Unit>(InitialValueProvider)

    /*
     * Action invoked with a balloon; null while the balloon is not visible.
     */
    val action = y2_2.c<((Balloon) -> Unit)?>(null)

    object InitialValueProvider : () -> Unit {
        override fun invoke() {}
    }
}
