/*
 * Starts a round: one reduce switches the state to the Training phase with the start animation and
 * the server's question, then background music is started if music is enabled and none is already
 * playing.
 */
package app.pvp.socket

import android.media.MediaPlayer
import app.messages.GameServer.GameState.Grammar
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import app.animation2.AnimationAction
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import game.model.PvpQuestionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.letmespeak.R

/**
 * Inicia a rodada: volta para a fase de treino com a nova pergunta e liga a musica de fundo se ela nao estiver tocando.
 */
internal suspend fun SimpleSyntax<PvpGameState, GameAction>.startGame(
    viewModel: PvpGameViewModel,
    grammar: Grammar
) {
    // A null grammar.question leaves question null, and correctAnswer is cleared so the previous
    // round's answer does not carry over.
    reduce {
        state.copy(
            gameState = GamePhase.Training,
            animationState = AnimationAction.Start,
            question = grammar.question?.let { question ->
                PvpQuestionModel(
                    originalPhrase = question.task,
                    goal = question.goal,
                    allVariants = question.answers
                )
            },
            correctAnswer = null
        )
    }
    val soundManager = viewModel.mediaPlayers
    if (soundManager.settings.isMusicEnabled()) {
        // The != true check also covers a null backgroundPlayer, so a missing player is handled
        // like a stopped one and replaced by a new looping player.
        if (soundManager.backgroundPlayer?.isPlaying != true) {
            val player = MediaPlayer.create(soundManager.context, R.raw.pvp_background_sound)
            player.isLooping = true
            player.start()
            soundManager.backgroundPlayer = player
        }
    }
}
