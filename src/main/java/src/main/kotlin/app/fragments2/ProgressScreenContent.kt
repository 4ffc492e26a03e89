package app.fragments2

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.effects.collectEffects
import app.trial.ui.TrialErrorContent
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import app.ui.ShowBottomSheetEffect
import diagnostics.m2_2
import composestate.collectState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Composable
fun ProgressScreenContent(fragment: TransactionProgressFragment) {
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state leaves the sheet only expanded or hidden.
    val progressState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val uiState = fragment.viewModel.collectState()

    AppModalWrappedBottomSheetLayout(
        modifier = m2_2.c(Modifier),
        sheetContent = {
            if (uiState.value.isCymeLinDueTrial)
                TrialErrorContent(onDismissRequest = { scope.launch { progressState.b() } })
            else TransactionResult(
                uiState.value.title,
                uiState.value.event,
                onDismissRequest = { scope.launch { progressState.b() } },
            )
        },
        sheetState = progressState,
        content = { ShowBottomSheetEffect(progressState) },
    )
    // Keyed on Unit, so effects are collected once while this composable stays composed; each one
    // makes the same sheet call as dismissing.
    LaunchedEffect(Unit) {
        collectEffects(fragment) { scope.launch { progressState.b() } }
    }
    DisposeEffectWhenHidden(progressState) {
        // The job may be null, in which case nothing is cancelled.
        fragment.viewModel.job?.cancel()
        fragment.viewModel.walletRepository.reset()
    }
}
