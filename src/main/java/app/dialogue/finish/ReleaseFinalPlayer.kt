/*
 * Stops and then releases the finish player, or does nothing when none exists.
 */
package app.dialogue.finish

import dialogue.DialogueViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

fun SimpleSyntax<DialogueViewState, *>.releaseFinalPlayer() {
    state.finishPlayer?.stop()
    state.finishPlayer?.release()
}
