/*
 * Builds a single playlist player from the phrases' sound links, each resolved to a local file
 * URL, and then stores it in the view state as the finish player.
 */
package app.dialogue.finish

import dialogue.DialogueEvent
import dialogue.DialogueViewState
import kotlinx.coroutines.runBlocking
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.createFinalPlayer(viewModel: DialogueFinishViewModel) {

    val phrases = state.phraseItems

    // Phrases with no sound link are skipped, so three phrases with one missing link give a
    // two-file playlist.
    val originalTexts = phrases.mapNotNull { it.original.soundLink }

    val speechHelper = viewModel.textToSpeechHelper
    val speechFiles = originalTexts.map { speechHelper.audioFetcher.getLocalUrl(it) }

    // Blocks until the player for all phrases is built on the main thread, the player's own
    val player =
        runBlocking(speechHelper.dispatchers.mainImmediate) { speechHelper.createPlayerWithPlaylist(speechFiles) }

    reduce {
        state.copy(
            finishPlayer = player,
        )
    }
}
