package valtario

import kotlinx.coroutines.CoroutineScope
import ixtenex.ErrorAnimationState

/**
 * Only plays the error animation. The passcode is not touched here.
 */
internal suspend fun CoroutineScope.resetPasscode(resultHandler: ErrorAnimationState) {
    resultHandler.play()
}
