package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b_2
import screen.NavigationEvent

internal class WordSetClickedCoroutine(
    private val viewModel: NewBrilaZoViewModel,
) : suspend (b_2<NewBrilaZoState, RewardDialogState>) -> Unit {

    /**
     * Leaves the state and reward dialog untouched and only issues a deferred navigation event
     * through preferences.
     */
    override suspend operator fun invoke(scope: b_2<NewBrilaZoState, RewardDialogState>) {
        viewModel.preferences.navigateTo(
            NavigationEvent.DeferredFactory.create(
                null,
                c80.b_2.g,
                3,
            ),
        )
    }
}
