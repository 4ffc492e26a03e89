package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b_2

internal class SubscribeOnRewardCoroutine(
    private val viewModel: NewBrilaZoViewModel,
) : suspend (b_2<NewBrilaZoState, RewardDialogState>) -> Unit {
    override suspend operator fun invoke(scope: b_2<NewBrilaZoState, RewardDialogState>) {
        // The key has to match the one the close result is reported under. The scope is not used
        // here.
        viewModel.preferences.setResultListener(
            key = "reward_result_key_close",
            listener = RewardCloseListener(viewModel),
        )
    }
}
