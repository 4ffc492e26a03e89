package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class WordSetClickedCoroutine(
    private val viewModel: NewBrilaZoViewModel,
) : suspend (SimpleSyntax<NewBrilaZoState, RewardDialogState>) -> Unit {

    /**
     * Leaves the state and reward dialog untouched and only issues a deferred navigation event
     * through preferences.
     */
    override suspend operator fun invoke(scope: SimpleSyntax<NewBrilaZoState, RewardDialogState>) {
        // Back to the main host's words tab (the screen it names is not in the build).
        viewModel.preferences.backTo(null)
    }
}
