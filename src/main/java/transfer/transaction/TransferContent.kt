/*
 * Root composable of the transfer screen. It builds a hidden bottom sheet, focus and keyboard
 * handles, and collects the view model's state. All of these go to TransferScreenContent, which
 * does the layout.
 */
package transfer.transaction

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.ui.DisposeEffectWhenHidden
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
internal fun TransferContent(fragment: TransferTransactionFragment) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // The sheet starts hidden and skips the half-expanded stop, so it moves only between hidden
    // and fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val state = fragment.viewModel.collectAsState()
    // Every side effect from the view model moves focus to the requester, whatever the effect is.
    fragment.viewModel.collectSideEffect {
        focusRequester.requestFocus()
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        TransferScreenContent(this, sheetState, fragment, keyboardController, focusManager, focusRequester, state)
    }
    // Hands the sheet state to DisposeEffectWhenHidden, with a callback that exits through the
    // fragment's router.
    DisposeEffectWhenHidden(sheetState) {
        fragment.navigateBack()
    }
}
