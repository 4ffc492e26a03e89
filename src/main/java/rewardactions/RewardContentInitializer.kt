package rewardactions

import androidx.lifecycle.SavedStateHandle
import content.parcel.ContentRef

/**
 * The reward dialog's content: the "arg_word_set_reward" argument its opener puts in the dialog's
 * arguments. Throws IllegalArgumentException when it is absent.
 */
class RewardContentInitializer(
    private val savedStateHandle: SavedStateHandle
) : () -> ContentRef {

    override fun invoke(): ContentRef =
        requireNotNull(savedStateHandle.get<ContentRef>("arg_word_set_reward"))
}
