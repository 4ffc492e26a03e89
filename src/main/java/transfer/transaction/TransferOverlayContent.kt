/*
 * Fills the content behind the modal sheet with ShowBottomSheetEffect for the given sheet state
 * and nothing else.
 */
package transfer.transaction

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.ShowBottomSheetEffect

@Composable
fun TransferOverlayContent(
    sheet: ModalBottomSheetState
) {
    ShowBottomSheetEffect(sheet)
}
