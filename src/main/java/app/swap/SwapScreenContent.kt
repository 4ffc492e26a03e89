/*
 * Builds the swap screen's Compose tree for a fragment and wires its side effects around a modal
 * bottom sheet. State collected from the fragment's view model is cast, then passed to
 * SwapBoxContent together with the sheet state, the fragment and a focus requester. A launched
 * effect starts an event collector bound to the scope and sheet state. The sheet state and a back
 * action built from the fragment go to DisposeEffectWhenHidden. A disposable effect hands the
 * keyboard controller and focus manager to a factory.
 */
package app.swap

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.ui.DisposeEffectWhenHidden
import org.orbitmvi.orbit.compose.collectAsState

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun SwapScreenContent(runtimeUI: SwapTransactionFragment) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val currentFocusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded, and it
    // starts hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val state = runtimeUI.viewModel.collectAsState()
    BoxWithConstraints(Modifier.systemBarsPadding()) {
        SwapBoxContent(sheetState, runtimeUI, focusRequester, readState(state))
    }
    // Keyed on Unit, so this runs once when the composable enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // The factory returns a function, which is invoked at once inside the effect's coroutine.
        LaunchEventCollectorCoroutine(
            runtimeUI,
            scope,
            sheetState
        )()
    }
    DisposeEffectWhenHidden(sheetState) {
        RouterBackAction(runtimeUI)()
    }
    DisposableEffect(Unit) {
        // The factory result is applied to this DisposableEffectScope and must supply the
        // onDispose result the effect requires.
        KeyboardDisposableFactory(keyboardController, currentFocusManager)(this)
    }
}

/**
 * Requires the collected value to be a SwapTransactionViewState, because any other type fails the
 * cast at runtime.
 */
private fun readState(state: State<*>): SwapTransactionViewState {
    return state.value as SwapTransactionViewState
}
