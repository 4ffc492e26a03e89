/*
 * Runs as a no-argument callback that launches a coroutine in scope: it first dismisses the
 * delayer, then fetches the fragment's view model and collects it with a PurchaseClickCoroutine
 * for the ready state's character.
 */
package app.character.purchase2

import app.character.purchase2.PurchaseCharacterFragment.PurchaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.FragmentStateHolder
import orbit.syntax.collectLatestIn

internal class PurchaseLaunchAction(
    private val scope: CoroutineScope,
    private val delayer: FragmentStateHolder,
    private val fragment: PurchaseCharacterFragment,
    private val result: PurchaseState.ReadyState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Runs before collection starts, inside the same coroutine.
            delayer.dismiss()
            val model = PurchaseCharacterFragment.viewModelOf(fragment)
            model.collectLatestIn(
                PurchaseClickCoroutine(model, result.character)
            )
        }
    }
}
