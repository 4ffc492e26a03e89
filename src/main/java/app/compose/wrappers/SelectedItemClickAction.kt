/*
 * A no-argument click handler that passes its stored Reward to callback.
 */
package app.compose.wrappers

import app.reward2.Reward

class SelectedItemClickAction(val callback : (Reward) -> Unit, val selection : Reward) : () -> Unit {
    override fun invoke() {
        callback(selection)
    }
}
