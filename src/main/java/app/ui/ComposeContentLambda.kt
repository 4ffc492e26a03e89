package app.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/** Content behind the sheet: opens the sheet once it enters composition. */
@Composable
internal fun ComposeContentLambda(sheetState: ModalBottomSheetState) {
    ShowBottomSheetEffect(sheetState)
}
