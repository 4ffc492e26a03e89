/*
 * Carries signal-only events and purchase errors between parts of the app through shared flows.
 * Emitters push into the mutable channels, and collectors read the read-only flow views. No flow
 * replays, so an event emitted while nobody collects is dropped.
 */
package app.event

import app.purchase.error.PurchaseError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MainEventBus {
    val updateChannel = MutableSharedFlow<Unit>()
    val updateFlow = updateChannel.asSharedFlow()

    val nftBannedChannel = MutableSharedFlow<Unit>()
    val nftBannedFlow = nftBannedChannel.asSharedFlow()

    val userBannedChannel = MutableSharedFlow<Unit>()
    val userBannedFlow = userBannedChannel.asSharedFlow()

    val pendingChannel = MutableSharedFlow<Unit>()
    val pendingFlow = pendingChannel.asSharedFlow()

    val userStateChannel = MutableSharedFlow<PurchaseError>()
    val userStateFlow = userStateChannel.asSharedFlow()

    fun produceUserState(error: PurchaseError) {
        // The GlobalScope launch lets non-suspending callers emit, but the coroutine is tied to no
        // lifecycle and is not cancelled with the caller.
        GlobalScope.launch {
            userStateChannel.emit(error)
        }
    }
}
