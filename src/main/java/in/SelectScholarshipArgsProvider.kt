/*
 * Reads the screen argument from SavedStateHandle under its key; requireNotNull throws
 * IllegalArgumentException when the argument is absent.
 */
package `in`

import androidx.lifecycle.SavedStateHandle
import app.scholarship3.SelectScholarshipArg

class SelectScholarshipArgsProvider(private val savedStateHandle: SavedStateHandle) : () -> SelectScholarshipArg {
    override fun invoke(): SelectScholarshipArg =
        requireNotNull(savedStateHandle.get<SelectScholarshipArg>("arg_select_scholarship"))
}
