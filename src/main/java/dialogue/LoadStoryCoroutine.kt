/*
 * Loads a story dialog by id and writes the result into the dialogue screen state. requestFlow
 * runs the fetch, and collectRequest sends loading flags to one updater and the fetched dialog to
 * another. Each updater reduces the state through its own small reducer class.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import flows.collectRequest
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.training.ui.CupsProgressItem

class LoadStoryCoroutine(
    private val storyId: Int,
    private val viewModel: DialogueViewModel,
) {

    suspend operator fun invoke(collector: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        requestFlow(FetchStoryDialogCoroutine(storyId, viewModel)::invoke)
            .collectRequest(StoryLoadingUpdater(collector)::invoke, StoryDialogUpdater(collector)::invoke)
    }

    private class FetchStoryDialogCoroutine(
        private val storyId: Int,
        private val viewModel: DialogueViewModel
    ) {
        suspend operator fun invoke(): StoryDialogModel =
            viewModel.getStoryDialog(storyId)
    }

    private class StoryLoadingUpdater(private val collector: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        suspend operator fun invoke(loading: Boolean) =
            collector.reduce(LoadingStateReducer(loading))

        private class LoadingStateReducer(private val loading: Boolean) :
            (SimpleContext<DialogueViewState>) -> DialogueViewState {
            // Changes only isProgress; copy keeps every other state field as it was.
            override fun invoke(
                reduce: SimpleContext<DialogueViewState>
            ) = reduce.state.copy(
                isProgress = loading,
            )
        }
    }

    private class StoryDialogUpdater(private val collector: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        suspend operator fun invoke(dialog: StoryDialogModel) =
            collector.reduce(StoryDialogReducer(dialog))

        private class StoryDialogReducer(private val dialog: StoryDialogModel) :
            (SimpleContext<DialogueViewState>) -> DialogueViewState {
            override fun invoke(
                reduce: SimpleContext<DialogueViewState>
            ) = reduce.state.copy(
                dialog = dialog,
                isNewUser = dialog.isNewUser == true && dialog.orderNumber == 1,
                startCupsProgress = dialog.cups
                    ?.let { CupsProgressItem(it.progress ?: 0, it.count ?: 0) }
                    ?: CupsProgressItem(0, 0)
            )
        }
    }
}
