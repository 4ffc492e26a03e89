package dialogue

import app.dialogue.finish.ReleaseFinalPlayer
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.goBackToMap(viewModel: DialogueViewModel) {
    viewModel.dialogueAnalytics.onPlaybackStateChanged(
        orderNumber = state.dialog?.orderNumber ?: -1,
        dialogId = state.dialog?.dialogId ?: -1,
        hearts = state.hearts,
        location = state.dialog?.location?.code,
        muted = false,
        goBack = true
    )
    postSideEffect(viewModel, ReleaseFinalPlayer())

    // Launched without awaiting, so the repository clear below may run before releaseDataLambda
    // finishes.
    viewModel.viewModelScope.launch {
        viewModel.releaseDataLambda()
    }

    viewModel.dialogueRepository.clear()
}
