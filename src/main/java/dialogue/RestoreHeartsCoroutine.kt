package dialogue

import app.activate.ActivateResultFailure
import app.activate.ActivateResultSuccess
import result.resultFlow
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect

internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.restoreHeartsCoroutine(viewModel: DialogueViewModel, count: Int) {
    resultFlow {
        viewModel.phraseRepository.fetchRestoreData(3, count)
    }.collect { result ->
        when (result) {
            is ActivateResultSuccess -> {
                // On success the restore dialog is offered at the cost the response returns.
                postSideEffect(DialogueEvent.ShowRestoreHeartsDialog(result.response.cost))
            }

            is ActivateResultFailure -> {
                // A failure leads to the lose screen only when count is 0; any other failure is
                // ignored.
                if (count == 0) {
                    viewModel.collectLatestIn(ShowLoseScreenAction(viewModel))
                }
            }
        }
    }
}
