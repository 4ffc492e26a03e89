/*
 * A no-argument click handler that passes its stored HelpAction to callback.
 */
package app.compose.wrappers

import wallet2.HelpAction

class ItemClickAction2(val callback: (HelpAction) -> Unit, val item: HelpAction) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}
