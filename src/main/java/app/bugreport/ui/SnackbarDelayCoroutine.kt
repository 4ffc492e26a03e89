package app.bugreport.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Unlike showSnackbarCoroutine, this calls no action before hide().
 */
internal suspend fun snackbarDelayCoroutine(
    snackbarHostState: ModalBottomSheetState,
) {
    snackbarHostState.hide()
}
