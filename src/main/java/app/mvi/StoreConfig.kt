package app.mvi

/**
 * Built by createStore's config lambda: the intent settings, a callback run once with the initial
 * state when the store is first used, and a listener told of every new state.
 */
class StoreConfig<STATE> {
    var settings: MviSettings = MviSettings()
    var onCreate: ((STATE) -> Unit)? = null
    var stateListener: ((STATE) -> Unit)? = null
}
