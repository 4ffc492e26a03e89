/*
 * Each call launches a coroutine in the given scope that first runs the action and then hides the
 * modal sheet. Because of this, the callback returns at once and never suspends, and repeated
 * calls start separate jobs.
 */
package app.bugreport.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal class ShowSnackbarLauncher(
    private val snackbarHostState: ModalBottomSheetState,
    private val onAction: () -> Unit,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch {
            showSnackbarCoroutine(snackbarHostState, onAction)
        }
    }
}
