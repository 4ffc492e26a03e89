/*
 * Reads the check-profile argument from saved state; a missing value or wrong type throws.
 */
package checkprofile

import androidx.lifecycle.SavedStateHandle
import profile.CheckProfileArg

/**
 * Provider of fragment's arguments
 */
class ArgumentProvider(
    private val handle: SavedStateHandle,
) : Function0<CheckProfileArg> {
    override fun invoke() = requireNotNull(handle.get<Any>("arg_check_profile")) as CheckProfileArg
}
