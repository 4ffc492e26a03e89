/*
 * Lays out the passcode entry screen as a modal error sheet wrapping a scaffold, with a loading
 * overlay added when progress is requested. The caller owns all screen state through parameters.
 * This composable only keeps UI-local objects such as the focus requester and the sheet state, and
 * it forwards typing and completion to the supplied callbacks.
 */
package valtario

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.ErrorState
import app.ui.FlagLoadingOverlay
import kotlinx.coroutines.launch
import shake.ShakeState

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ValtaRioScreen(
    passcode: String,
    confirmMode: Boolean,
    shakeState: ShakeState,
    isPasscodeError: Boolean = false,
    showBottomSheet: Boolean = false,
    showProgress: Boolean = false,
    showBackButton: Boolean = true,
    onNavigationClick: () -> Unit,
    onPasscodeChange: (String) -> Unit,
    onPasscodeFill: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition, and the body's focus requests keep
    // targeting a single node.
    val focusRequester = remember { FocusRequester() }
    // With skipHalfExpanded set, show() goes straight to fully expanded instead of stopping
    // halfway.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Re-runs only when showBottomSheet changes, and the keyboard is hidden first so it does not
    // stay over the sheet.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            softwareKeyboardController?.hide()
            bottomSheetState.show()
        } else bottomSheetState.hide()
    }
    AppModalWrappedBottomSheetLayout(
        modifier = Modifier.navigationBarsPadding(),
        sheetContent = {
            ErrorState(onButtonClick = { coroutineScope.launch { bottomSheetState.hide() } })
        },
        sheetState = bottomSheetState
    ) {
        Scaffold(
            modifier = Modifier.statusBarsPadding().imePadding(),
            topBar = { ValtaRioScaffold(enabled = showBackButton, onDone = onNavigationClick) }
        ) {
            // The scaffold's padding is forwarded so the body clears the top bar, and the shake
            // state is handed over as the body's passcode input state.
            ValtaRioBody(
                paddingValues = it,
                confirmMode = confirmMode,
                focusRequester = focusRequester,
                passcodeInput = shakeState,
                password = passcode,
                onPasswordChange = onPasscodeChange,
                onSubmit = onPasscodeFill,
                passwordMismatch = isPasscodeError,
                keyboardController = softwareKeyboardController,
                focusManager = focusManager
            )
        }
    }
    // Emitted last, so in a parent that stacks its children the overlay sits above both the sheet
    // and the scaffold.
    if (showProgress) FlagLoadingOverlay()
}
