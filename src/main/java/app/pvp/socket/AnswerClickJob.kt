/*
 * Handles a tapped answer word inside an orbit intent. It plays a random click sound if music is
 * enabled, then appends the word to the user input in state. When the word ends a sentence, it
 * sends the whole joined input to the game server through the view model's messenger.
 */
package app.pvp.socket

import app.messages.GameServer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.AnswerModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AnswerClickJob(
    private val viewModel: PvpGameViewModel,
    private val answer: AnswerModel
) {
    suspend fun SimpleSyntax<PvpGameState, GameAction>.execute() {
        with(viewModel.mediaPlayers) {
            if (settings.isMusicEnabled()) {
                // (0..4).random() can return 0 to 4 inclusive, so both 3 and 4 reach the else
                // branch. Click 04 therefore plays twice as often as each other sound.
                val soundId = when ((0..4).random()) {
                    0 -> R.raw.lms_moto_click_01
                    1 -> R.raw.lms_moto_click_02
                    2 -> R.raw.lms_moto_click_03
                    else -> R.raw.lms_moto_click_04
                }
                play(soundId)
            }
        }
        reduce {
            state.copy(userInput = state.userInput.plus(answer))
        }
        // A sentence is sent once the answer ends with punctuation
        if (answer.text.run {
                endsWith(".") || endsWith("!") || endsWith("?")
            }) {
            runCatching {
                val message = viewModel.sendAnswer(
                    GameServer(state.gameId, state.gameTimestamp),
                    answer =
                        state.userInput.joinToString(" ") { it.text }
                )
                viewModel.messenger.sendMessage(message)
            }
        }
    }

}
