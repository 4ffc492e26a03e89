/*
 * Callback that launches handler.b() in the given scope and returns without waiting for it.
 */
package app.character.purchase2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

internal class LaunchFragmentAction(private val handler: i4_2, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { handler.b() }
    }
}
