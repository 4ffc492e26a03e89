package app.pvp.socket

import app.messages.GameServer.GameState.Action as AdminAction
import app.messages.GameServer
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Handles game interaction messages from the server and routes them to the appropriate coroutines.
 *
 * This coroutine processes different types of game messages:
 * - Game ready notifications
 * - Game state updates (position changes, questions, game start)
 * - Game results
 *
 * @param interaction The GameServer message containing interaction data
 * @param viewModel The PvpGameViewModel that contains all dependencies
 */
suspend fun StoreScope<PvpGameState, GameAction>.handleGameInteraction(
    interaction: GameServer,
    viewModel: PvpGameViewModel
) {
    val gameReady = interaction.gameReady
    val grammar = interaction.gameState?.grammar
    val gameResult = interaction.gameResult

    // Checks run in order, so gameReady wins; gameState or gameResult in the same message is then
    // ignored.
    when {
        gameReady != null -> {
            // Each branch starts a new intent, so this function returns without waiting for it.
            viewModel.intent { handleGameReady(gameReady, viewModel) }
        }

        grammar != null -> {
            // Any action other than these three is dropped without a state change.
            when (grammar.action) {
                AdminAction.ACTION_UPDATE_POSITION -> viewModel.intent { updatePosition(viewModel, grammar) }
                AdminAction.ACTION_UPDATE_QUESTION -> viewModel.intent { updateQuestion(viewModel, grammar) }
                AdminAction.ACTION_START_GAME -> viewModel.intent { startGame(viewModel, grammar) }
                else -> {}
            }
        }

        gameResult != null -> {
            viewModel.intent { with(GameResultHandler(viewModel, gameResult)) { handle() } }
        }
    }
}
