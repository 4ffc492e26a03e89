package dialogue

import androidx.lifecycle.SavedStateHandle
import dialogue.args.DialogueArg

/**
 * Value provider for [DialogueArg].
 *
 * @param savedStateHandle instance of [SavedStateHandle].
 */
class DialogueArgProvider(val savedStateHandle: SavedStateHandle) : () -> DialogueArg {
    /**
     * If "arg_dialogue" is absent from the saved state, checkNotNull throws IllegalStateException.
     */
    override fun invoke(): DialogueArg {
        return checkNotNull(savedStateHandle.get<DialogueArg>("arg_dialogue"))
    }
}
