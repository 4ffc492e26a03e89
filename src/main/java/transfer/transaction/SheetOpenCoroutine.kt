/*
 * Shows the bottom sheet, suspending until its show animation ends.
 */
package transfer.transaction

import androidx.compose.material.ModalBottomSheetState

internal suspend fun openSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
