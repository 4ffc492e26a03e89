/*
 * Sends a Unit signal on the bus's userBanned flow, suspending while collectors receive it.
 */
package app.event

class UserBannedEmitter(private val bus: MainEventBus) {
    suspend fun emit() {
        bus.userBannedChannel.emit(Unit)
    }
}
