/*
 * Decides what the back button does during a PvP game. In active phases, or while waiting with
 * more than one driver listed, it posts RetryAction for the view to handle. In every other case it
 * exits through the view model.
 */
package app.pvp.socket

import app.driver.model.ListItem
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BackPressedJob(private val viewModel: PvpGameViewModel) {
    suspend fun SimpleSyntax<PvpGameState, GameAction>.execute() {

        // Only DriverItem entries are counted, so other list item kinds never make the Waiting
        // phase count as busy.
        val findPlayers = state.players.filterIsInstance<ListItem.DriverItem>()

        if (state.gameState in setOf(
                GamePhase.Rule,
                GamePhase.Coin,
                GamePhase.Countdown,
                GamePhase.Training,
                GamePhase.CorrectAnswer,
                GamePhase.IncorrectAnswer
            ) || (state.gameState == GamePhase.Waiting && findPlayers.count() > 1)
        ) {
            postSideEffect(GameAction.RetryAction)
        } else {
            viewModel.onExit()
        }
    }
}
