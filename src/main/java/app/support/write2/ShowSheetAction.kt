/*
 * Opens the given modal bottom sheet in a coroutine; the screen calls it for send errors.
 */
package app.support.write2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ShowSheetAction(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
