/*
 * Rebuilds the player list with only DriverItem entries, sets isWin to false on any entry equal to
 * finishedRun, and stores the result in state.
 */
package app.pvp.socket

import app.driver.model.ListItem
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class RunFinishedHandler(
    private val finishedRun: ListItem.DriverItem,
) : suspend (StoreScope<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(scope: StoreScope<PvpGameState, GameAction>) {
         // Items of other types are filtered out here, so they are gone from players after the
         // reduce.
         val players = scope.state.players
            .filterIsInstance(ListItem.DriverItem::class.java)
            .map {
                if (it == finishedRun) {
                    it.copy(isWin = false)
                } else {
                    it
                }
            }
        scope.reduce {
            state.copy(
                players = players
            )
        }
    }
}
