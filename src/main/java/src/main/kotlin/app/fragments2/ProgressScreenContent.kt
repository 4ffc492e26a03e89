/*
 * Renders a transaction-progress bottom sheet from the fragment's view model state, showing a
 * trial error view when the trial flag is set and a transaction result otherwise. Button clicks
 * and view-model side effects all hide the sheet through one remembered coroutine scope. The block
 * given to DisposeEffectWhenHidden cancels the view model's job and calls exit on its wallet
 * repository.
 */
package app.fragments2

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.trial.ui.TrialErrorContent
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import app.ui.ShowBottomSheetEffect
import composestate.collectSideEffect
import composestate.collectState
import kotlinx.coroutines.launch

@Composable
fun ProgressScreenContent(fragment: TransactionProgressFragment) {
    val scope = rememberCoroutineScope()
    // Starts hidden, and with half expansion skipped it moves only between hidden and fully
    // expanded.
    val progressState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val uiState = fragment.viewModel.collectState()

    AppModalWrappedBottomSheetLayout(
        modifier = Modifier,
        sheetContent = {
            if (uiState.value.isCymeLinDueTrial)
                TrialErrorContent(onButtonClick = { scope.launch { progressState.hide() } })
            else TransactionResult(
                uiState.value.title,
                uiState.value.event,
                onButtonClick = { scope.launch { progressState.hide() } },
            )
        },
        sheetState = progressState,
        content = { ShowBottomSheetEffect(progressState) },
    )
    // Effects are collected while this composable stays composed; each one makes the same sheet
    // call as dismissing.
    fragment.viewModel.collectSideEffect { scope.launch { progressState.hide() } }
    DisposeEffectWhenHidden(progressState) {
        // The job may be null, in which case only exit runs.
        fragment.viewModel.job?.cancel()
        fragment.viewModel.walletRepository.exit()
    }
}
