/*
 * Holds the StoreConfig that createStore's config lambda fills in.
 */
package app.mvi

class StoreBuilder<STATE> {
    val config: StoreConfig<STATE> = StoreConfig()
}
