package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Without replay or buffer, emit waits for current subscribers, and events sent with none are
 * lost.
 */
class EventChannels {

    /**
     * Emit through this flow; hand out the read-only view to collectors.
     */
    val inputs = MutableSharedFlow<Input>()
    val inputsFlow = inputs.asSharedFlow()

    val effects = MutableSharedFlow<Effect>()
    val effectsFlow = effects.asSharedFlow()

    val signals = MutableSharedFlow<Signal>()
    val signalsFlow = signals.asSharedFlow()
}
