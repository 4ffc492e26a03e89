/*
 * Lays out the transfer screen as an AppModalBottomSheet. The sheet shows SheetBodyContent with
 * the passed scope, fragment, keyboard, focus and state objects, and the content behind it is
 * TransferOverlayContent. Both sides get the same sheetState, so the overlay's effect and the
 * sheet work on one sheet.
 */
package transfer.transaction

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.AppModalBottomSheet

@Composable
fun TransferScreenContent(
    boxScope: BoxWithConstraintsScope,
    sheetState: ModalBottomSheetState,
    screenHolder: TransferTransactionFragment,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    uiState: State<SendTokenFromWalletViewState>
) {
    // uiState is passed down as a State rather than its value, so the value is read inside
    // SheetBodyContent.
    AppModalBottomSheet(
        sheetContent = {
            SheetBodyContent(
                boxScope = boxScope,
                screenHolder = screenHolder,
                keyboardController = keyboardController,
                focusManager = focusManager,
                focusRequester = focusRequester,
                uiState = uiState
            )
        },
        sheetState = sheetState,
        content = {
            TransferOverlayContent(
                sheet = sheetState
            )
        }
    )
}
