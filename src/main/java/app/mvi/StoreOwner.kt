/*
 * Exposes a store, so callers reach its state and handlers through the owner.
 */
package app.mvi

interface StoreOwner<STATE, SIDE_EFFECT> {
    val store: MviStore<STATE, SIDE_EFFECT>
}
