/*
 * Reacts to screen events: an IdleEvent plays the shake, and any other event is ignored.
 */
package valtario

import valtario.ValtaRioEvent.IdleEvent
import shake.ShakeState

internal suspend fun handleWalletEvent(
    valtaRioEvent: ValtaRioEvent,
    resultHandler: ShakeState
) {
    when (valtaRioEvent) {
        is IdleEvent -> resultHandler.play()
        else -> Unit
    }
}
