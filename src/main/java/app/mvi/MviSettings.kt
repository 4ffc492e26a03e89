package app.mvi

import app.idling.IdlingResource

/**
 * Settings a store hands to every intent: the idling resource that intents mark busy while they
 * run (none by default).
 */
class MviSettings(
    val idlingResource: IdlingResource = object : IdlingResource {
        override fun start() {}
        override fun stop() {}
        override fun close() {}
    },
)
