/*
 * Supplies the MotivationArg saved under arg_motivation; requireNotNull throws
 * IllegalArgumentException when the handle holds no such value.
 */
package motivation.view

import androidx.lifecycle.SavedStateHandle
import app.motivation.MotivationArg

class MotivationArgsProvider(
    private val savedStateHandle: SavedStateHandle
) : () -> MotivationArg {
    override fun invoke(): MotivationArg {
        return requireNotNull(savedStateHandle.get<MotivationArg>("arg_motivation"))
    }
}
