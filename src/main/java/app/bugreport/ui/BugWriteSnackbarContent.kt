/*
 * Composes ShowBottomSheetEffect with the given modal bottom sheet state each time it is invoked.
 */
package app.bugreport.ui

import androidx.compose.runtime.Composable
import app.ui.ShowBottomSheetEffect
import androidx.compose.material.ModalBottomSheetState

class BugWriteSnackbarContent(
    private val snackbarHostState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        ShowBottomSheetEffect(snackbarHostState)
    }
}
