/*
 * Sends a Unit signal on the bus's nftBanned flow, suspending while collectors receive it.
 */
package app.event

class NftBannedEmitter(private val bus: MainEventBus) {
    suspend fun emit() {
        bus.nftBannedChannel.emit(Unit)
    }
}
