/*
 * Collects the view model store's side effects while invoke runs. Every emitted effect, whatever
 * its value, launches a hide of the modal bottom sheet in the given scope.
 */
package app.swap

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchEventCollectorCoroutine(
    private val fragment: SwapTransactionFragment, private val coroutineScope: CoroutineScope,
    private val snackbarHostState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        fragment.viewModel.store.sideEffects.collect {
            coroutineScope.launch { snackbarHostState.hide() }
        }
    }
}
