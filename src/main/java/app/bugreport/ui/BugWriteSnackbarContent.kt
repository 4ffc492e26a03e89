package app.bugreport.ui

import androidx.compose.runtime.Composable
import app.ui.ShowBottomSheetEffect
import m0.i4_2

/**
 * Holds the host state, so the effect always receives the same instance.
 */
class BugWriteSnackbarContent(
    private val snackbarHostState: i4_2,
) {
    @Composable
    operator fun invoke() {
        ShowBottomSheetEffect(snackbarHostState)
    }
}
