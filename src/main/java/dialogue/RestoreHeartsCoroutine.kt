/*
 * Fetches dialogue restore data and posts a dialog with its cost on success; on failure the lose
 * screen is shown only when count is 0.
 */
package dialogue

import restore.domain.RestoreType
import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect

internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.restoreHeartsCoroutine(viewModel: DialogueViewModel, count: Int) {
    resultFlow {
        viewModel.phraseRepository.fetchRestoreData(RestoreType.DIALOGUE, 3)
    }.collect { result ->
        when (result) {
            is ActivateResult.Success -> {
                postSideEffect(DialogueEvent.ShowRestoreHeartsDialog(result.value.cost))
            }

            is ActivateResult.Failure -> {
                // With any nonzero count a failure does nothing, so the state stays unchanged.
                if (count == 0) {
                    viewModel.collectLatestIn { ShowLoseScreenAction(viewModel).execute(this) }
                }
            }

            is ActivateResult.Loading -> {}
        }
    }
}
