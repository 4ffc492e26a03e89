package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The sign-in screens' event bus. Without replay or buffer, emit waits for current subscribers,
 * and events sent with none are lost.
 */
class EventChannels {

    /**
     * The e-mail a password reset was sent to; the login screen shows it.
     */
    val events = MutableSharedFlow<String>()
    val eventsFlow = events.asSharedFlow()

    /** Google sign-in clicks. */
    val effects = MutableSharedFlow<Unit>()
    val effectsFlow = effects.asSharedFlow()

    /** Apple sign-in clicks. */
    val signals = MutableSharedFlow<Unit>()
    val signalsFlow = signals.asSharedFlow()
}
