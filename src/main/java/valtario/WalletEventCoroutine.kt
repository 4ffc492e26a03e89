package valtario

import valtario.ValtaRioEvent.IdleEvent
import ixtenex.ErrorAnimationState

private suspend fun handleWalletEvent(
    valtaRioEvent: ValtaRioEvent,
    resultHandler: ErrorAnimationState
) {
    // Only IdleEvent plays the error animation. Other events are ignored.
    when (valtaRioEvent) {
        is IdleEvent -> resultHandler.play()
        else -> Unit
    }
}
