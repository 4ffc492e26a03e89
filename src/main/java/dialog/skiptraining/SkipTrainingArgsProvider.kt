/*
 * Reads the dialog's argument from saved state under "arg_skip_training", the key newInstance
 * writes.
 */
package dialog.skiptraining

import androidx.lifecycle.SavedStateHandle
import skip.training.SkipTrainingArg

class SkipTrainingArgsProvider(private val savedStateHandle: SavedStateHandle) : () -> SkipTrainingArg {
    /**
     * requireNotNull throws if nothing is stored under the key.
     */
    override fun invoke(): SkipTrainingArg =
        requireNotNull(savedStateHandle.get<SkipTrainingArg>("arg_skip_training"))
}
