/*
 * Suspending helper that plays the given shake state; callers start it inside a launched
 * coroutine.
 */
package valtario

import kotlinx.coroutines.CoroutineScope
import shake.ShakeState

internal suspend fun CoroutineScope.resetPasscode(resultHandler: ShakeState) {
    resultHandler.play()
}
