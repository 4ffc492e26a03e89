/*
 * When idle is true, wraps the block in the idling resource's start and stop calls; stop still
 * runs if the block throws.
 */
package app.idling

import app.ui.mvi.MviStore

suspend fun <STATE, SIDE_EFFECT> MviStore<STATE, SIDE_EFFECT>.withIdling(
    idle: Boolean,
    callback: suspend MviStore<STATE, SIDE_EFFECT>.() -> Unit
) {
    if (idle) settings.idlingResource.start()
    try {
        callback()
    } finally {
        if (idle) settings.idlingResource.stop()
    }
}
