package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Puts the dialogue the screen was opened with into the state; its order number loads it.
 */
class StateRefreshEffect(
    private val viewModel: DialogueViewModel,
) : suspend (SimpleSyntax<DialogueViewState, DialogueEvent>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        scope.reduce { state.copy(dialog = viewModel.uiState.dialog) }
    }
}
