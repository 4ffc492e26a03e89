/*
 * Shows an error state whose action hides the shared wallet bottom sheet.
 */
package app.topup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal class TopUpModalWrapperContent(
    private val coroutineScope: CoroutineScope,
    private val walletState: ModalBottomSheetState
) {
    @Composable
    fun ColumnScope.invoke() {
        // hide() suspends, so it is launched in coroutineScope.
        ErrorState { coroutineScope.launch { walletState.hide() } }
    }
}
