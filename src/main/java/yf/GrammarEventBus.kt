/*
 * Broadcasts tiers, tier lists and bare result signals through shared flows. After each
 * produceLevel emit, both eventChannel and eventFlow are replaced, so collectors must read
 * eventFlow again to see later tiers.
 */
package yf

import app.tier.Tier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GrammarEventBus() {

    private var eventChannel = MutableSharedFlow<Tier>()
    var eventFlow = eventChannel.asSharedFlow()

    val resultFlow = MutableSharedFlow<Unit>()

    private val progressChannel = MutableSharedFlow<List<Tier>>()
    val progressFlow = progressChannel.asSharedFlow()

    suspend fun produceLevel(tier: Tier) {
        eventChannel.emit(tier)
        // Start a fresh flow once the level has been delivered
        eventChannel = MutableSharedFlow()
        eventFlow = eventChannel.asSharedFlow()
    }
}
