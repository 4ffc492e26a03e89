package transfer.transaction

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.o2_2
import diagnostics.m2_2
import components.SheetCloseHandler
import m0.w3_2
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
internal fun TransferContent(fragment: TransferTransactionFragment) {
    // Coroutines launched from this scope are cancelled when TransferContent leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = o2_2.a()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val sheetState = w3_2.c(null, null, true)
    val state by fragment.viewModel.collectAsState()
    // Every side effect, whatever its type, only moves focus to the requester.
    fragment.viewModel.collectSideEffect {
        focusRequester.requestFocus()
    }
    BoxWithConstraints(modifier = m2_2.e(Modifier)) {
        TransferSheetLayout(sheetState, fragment, keyboardController, focusManager, focusRequester, state)
    }
    // Keyed on Unit, so the callback is registered once and not again on recomposition.
    LaunchedEffect(Unit) {
        fragment.transferEffectCoroutine(sheetState, coroutineScope)
    }
    // Closing the sheet leaves this screen.
    SheetCloseHandler(sheetState) {
        fragment.navigateBack()
    }
}
