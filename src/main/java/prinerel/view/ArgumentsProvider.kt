/*
 * Supplies the screen's PrineRelArg from saved state as a no-argument function.
 */
package prinerel.view

import androidx.lifecycle.SavedStateHandle
import prinerel.arg.PrineRelArg

class ArgumentsProvider(
    private val savedStateHandle: SavedStateHandle,
) : () -> PrineRelArg {
    override operator fun invoke(): PrineRelArg {
        // Throws if nothing is stored under this key.
        return requireNotNull(savedStateHandle.get<PrineRelArg>("arg_check_vocabulary"))
    }
}
