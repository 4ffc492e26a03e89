package app.bugreport.ui

import androidx.compose.material.ModalBottomSheetState

// Runs the action first, then suspends on the sheet state.
internal suspend fun showSnackbarCoroutine(
    snackbarHostState: ModalBottomSheetState,
    onAction: () -> Unit,
) {
    // Runs before hide(), so the action still happens if hide() suspends for a long time or throws.
    onAction()
    snackbarHostState.hide()
}
