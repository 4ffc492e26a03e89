/*
 * Refreshes only the players list from the positions sent by the server.
 */
package app.pvp.socket

import app.driver.model.ListItem.DriverItem
import app.ranking.RankingBuilder
import app.messages.GameServer.GameState.Grammar
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * rankingProvider is cast to RankingBuilder, so another provider type throws here; non-DriverItem
 * entries are dropped before applyPositions receives the list.
 */
internal suspend fun SimpleSyntax<PvpGameState, GameAction>.updatePosition(
    viewModel: PvpGameViewModel,
    grammar: Grammar
) {
    reduce {
        state.copy(
            players = (viewModel.rankingProvider as RankingBuilder).applyPositions(
                grammar.positions,
                state.players.filterIsInstance<DriverItem>().toMutableList()
            )
        )
    }
}
