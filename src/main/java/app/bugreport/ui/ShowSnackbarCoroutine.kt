package app.bugreport.ui

import m0.i4_2

// Runs the action first, then suspends on the sheet state.
internal suspend fun showSnackbarCoroutine(
    snackbarHostState: i4_2,
    onAction: () -> Unit,
) {
    // Runs before b(), so the action still happens if b() suspends for a long time or throws.
    onAction()
    snackbarHostState.b()
}
