package app.bugreport.ui

import m0.i4_2

/**
 * Unlike showSnackbarCoroutine, this calls no action before b().
 */
internal suspend fun snackbarDelayCoroutine(
    snackbarHostState: i4_2,
) {
    snackbarHostState.b()
}
