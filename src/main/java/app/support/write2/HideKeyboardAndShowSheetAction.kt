/*
 * Hides the software keyboard when a controller is present, then opens the modal bottom sheet,
 * suspending inside the show call; the screen uses it when sending starts.
 */
package app.support.write2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides the keyboard, then shows the sheet. */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
internal suspend fun HideKeyboardAndShowSheetAction(
    keyboard: SoftwareKeyboardController?,
    sheetState: ModalBottomSheetState
) {
    keyboard?.hide()
    sheetState.show()
}
