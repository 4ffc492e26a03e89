/*
 * After a rule is chosen, switches the phase to Coin, waits one second, then plays the coin-drop
 * sound only if music is enabled.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import kotlinx.coroutines.delay
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class OnRuleSelectedCoroutine(private val viewModel: PvpGameViewModel) :
    suspend (SimpleSyntax<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PvpGameState, GameAction>) {

        syntax.reduce { state.copy(gameState = GamePhase.Coin) }

        // The pause lets the Coin phase show before the sound. It suspends only this intent, not
        // the thread.
        delay(1000)

        val mediaPlayers = viewModel.mediaPlayers
        if (mediaPlayers.settings.isMusicEnabled()) {
            mediaPlayers.play(R.raw.pvp_prize_pool_coindrop)
        }
    }
}
