/*
 * Hides the held sheet each time it is invoked.
 */
package app.ui

import androidx.compose.material.ModalBottomSheetState

class HideSheetCoroutine(
    private val sheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
