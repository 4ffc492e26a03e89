/*
 * Reads the required ChooseProfileArgs from the SavedStateHandle key arg_choose_profile, and fails
 * if it is absent.
 */
package profile.actions

import androidx.lifecycle.SavedStateHandle
import profile.args.ChooseProfileArgs

class ChooseProfileArgument(private val arguments: SavedStateHandle) :
    () -> ChooseProfileArgs {
    override fun invoke(): ChooseProfileArgs =
        requireNotNull(arguments.get<ChooseProfileArgs>("arg_choose_profile"))
}
