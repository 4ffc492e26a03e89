/*
 * Reads the screen argument stored under arg_choose_bug; requireNotNull throws
 * IllegalArgumentException when it is missing.
 */
package bugreport.choose

import androidx.lifecycle.SavedStateHandle
import app.bugreport2.ChooseBugArg

class ChooseBugArgsProvider(private val savedState: SavedStateHandle) :
    () -> ChooseBugArg {
    override fun invoke(): ChooseBugArg {
        return requireNotNull(savedState["arg_choose_bug"])
    }
}
