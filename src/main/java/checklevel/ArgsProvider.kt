/*
 * Reads the CheckLevelArg stored under "arg_check_level" in saved state, throwing
 * IllegalArgumentException when it is missing.
 */
package checklevel

import androidx.lifecycle.SavedStateHandle
import app.args.CheckLevelArg

class ArgsProvider(
	private val savedStateHandle: SavedStateHandle,
) : () -> CheckLevelArg {

	override fun invoke(): CheckLevelArg {
		return requireNotNull(savedStateHandle.get<CheckLevelArg>("arg_check_level"))
	}
}
