package orbit.syntax

import app.ui.mvi.MviStore

/**
 * Receiver of an intent block: reads the current state and reaches the store through [container]
 * for reduce, postSideEffect and repeatOnSubscription.
 */
class StoreScope<S, SE>(val container: MviStore<S, SE>) {
    val state: S
        get() = container.stateProvider()
}
