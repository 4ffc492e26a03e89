/*
 * Registers a RewardCloseListener under the reward_result_key_close key, so results delivered for
 * that key start the reward-dismiss intent; the scope is unused and the state is left unchanged.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SubscribeOnRewardCoroutine(
    private val viewModel: NewBrilaZoViewModel,
) : suspend (SimpleSyntax<NewBrilaZoState, RewardDialogState>) -> Unit {
    override suspend operator fun invoke(scope: SimpleSyntax<NewBrilaZoState, RewardDialogState>) {
        viewModel.preferences.setResultListener(
            key = "reward_result_key_close",
            listener = RewardCloseListener(viewModel),
        )
    }
}
