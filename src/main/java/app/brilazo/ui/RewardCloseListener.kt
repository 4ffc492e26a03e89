package app.brilazo.ui

import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b
import router.ResultListener

internal class RewardCloseListener(
    private val viewModel: NewBrilaZoViewModel,
) : ResultListener {
    /**
     * The result value is ignored. Any result starts the dismiss handling.
     */
    override fun onResult(it: Any) {
        viewModel.b(OnRewardDismissSuspend(viewModel))
    }
}
