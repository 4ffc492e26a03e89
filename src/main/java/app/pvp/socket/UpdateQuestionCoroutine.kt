/*
 * Applies the server's answer result: one reduce stores the phase, positions, right phrase, points
 * and submitted text, then the local player's combo is looked up in the updated list. Without a
 * combo above 1, ComboExplosionHandler2 runs; otherwise the combo is stored and shown. After two
 * seconds the next round starts unless the game has finished.
 */
package app.pvp.socket

import app.driver.model.ListItem.DriverItem
import app.ranking.RankingBuilder
import app.messages.GameServer.GameState.Grammar
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.util.unboxOrZero
import kotlinx.coroutines.delay
import org.letmespeak.R

/**
 * Aplica a resposta do servidor (fase, posicoes, frase certa, dano), atualiza o combo do usuario local
 * e, depois de 2 segundos, inicia a proxima rodada se o jogo nao tiver terminado.
 */
internal suspend fun SimpleSyntax<PvpGameState, GameAction>.updateQuestion(
    viewModel: PvpGameViewModel,
    grammar: Grammar
) {
    // With a null answer the block is skipped and only the delay and next-round steps run;
    // userAnswer joins the input texts with spaces before userInput is emptied.
    grammar.answer?.let { answer ->
        reduce {
            state.copy(
                gameState = if (answer.isRight) GamePhase.CorrectAnswer else GamePhase.IncorrectAnswer,
                players = (viewModel.rankingProvider as RankingBuilder).applyPositions(
                    grammar.positions,
                    state.players.filterIsInstance<DriverItem>().toMutableList()
                ),
                correctAnswer = answer.rightAnswer,
                userAnswer = state.userInput.joinToString(" ") { it.text },
                points = answer.points ?: 0L,
                userInput = emptyList()
            )
        }

        // Usuario local, considerado apenas quando o combo passa de 1
        val localUser = state.players.filterIsInstance<DriverItem>()
            .find { player -> player.userId == state.myId }
            ?.takeIf { player -> player.combo.count > 1 }

        if (localUser == null) {
            ComboExplosionHandler2(this).invoke()
        } else {
            // Counts as an increase only above 2 and above the stored combo, e.g. stored 3 and new
            // 4 gives true, while new 2 gives false.
            val isComboIncreased = localUser.combo.count > 2 &&
                localUser.combo.count > (state.combo?.count).unboxOrZero()

            if (isComboIncreased) {
                val soundManager = viewModel.mediaPlayers
                if (soundManager.settings.isMusicEnabled()) {
                    soundManager.play(R.raw.pvp_combo_change)
                }
            }

            reduce {
                state.copy(
                    combo = localUser.combo.copy(
                        isComboChange = isComboIncreased
                    )
                )
            }

            postSideEffect(GameAction.OnShowComboAction(true))
        }
    }
    delay(2000)
    // state is read after the delay, so a Finish set during the pause stops the next round.
    if(state.gameState == GamePhase.Finish)
        return
    // The same grammar is passed on, so the next question comes from this message.
    viewModel.intent { startGame(viewModel, grammar) }
}
