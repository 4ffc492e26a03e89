package app.pvp.socket

import app.driver.model.ListItem
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class RunFinishedHandler(
    private val finishedRun: ListItem.DriverItem,
) : suspend StoreScope.() -> Unit {

    /**
     * Clears isWinning only on the player equal to finishedRun; entries that are not DriverItem
     * are dropped from the new list.
     */
    override suspend fun invoke(scope: StoreScope) {
         val players = scope.state.players
            .filterIsInstance(ListItem.DriverItem::class.java)
            .map {
                if (it == finishedRun) {
                    it.copy(isWinning = false)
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
