/*
 * Leaves the dialogue for the map: logs the phrase submission, releases the finish player, starts
 * data release, then exits through the repository.
 */
package dialogue

import app.dialogue.finish.releaseFinalPlayer
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.goBackToMap(viewModel: DialogueViewModel) {
    // Missing dialog order or id is sent as -1, and a missing location gives a null code.
    viewModel.dialogueAnalytics.onPhraseSubmitted(
        state.dialog?.orderNumber ?: -1,
        state.dialog?.dialogId ?: -1,
        state.hearts,
        state.dialog?.location?.code,
        false,
        true
    )
    releaseFinalPlayer()

    // The release is launched, not awaited, so exit() does not wait for it to finish.
    viewModel.viewModelScope.launch {
        viewModel.ReleaseDataLambda()()
    }

    viewModel.dialogueRepository.exit()
}
