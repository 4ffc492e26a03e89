/*
 * Returns the dialogue to its start screen by releasing the final player, resetting the screen to
 * 1, starting the background ambient and reloading the current story.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.dialogue.finish.releaseFinalPlayer
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class OpenStartScreenCoroutine(
    private val viewModel: DialogueViewModel,
) {

    suspend fun open(collector: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        viewModel.intent { releaseFinalPlayer() }
        collector.reduce(ResetStoryStateReducer)
        viewModel.intent { playBackgroundAmbient(viewModel) }
        // The reset leaves dialog unchanged, so this reads the dialog loaded before. Its
        // orderNumber is passed as the story id, and when no dialog is loaded no reload happens.
        collector.state.dialog?.orderNumber?.let {
            viewModel.intent(transformer = LoadStoryCoroutine(it, viewModel)::invoke)
        }
    }

    private object ResetStoryStateReducer : (SimpleContext<DialogueViewState>) -> DialogueViewState {
        // Screen 1 is the start screen.
        override fun invoke(reduce: SimpleContext<DialogueViewState>) = reduce.state.copy(
            screen = 1,
        )
    }
}
