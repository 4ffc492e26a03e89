/*
 * A no-argument callback that, without blocking the caller, launches a coroutine in the given
 * scope to hide the modal bottom sheet through BackupSheetSuspendLambda.
 */
package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchBackupSheetAction(
    private val sheetController: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = BackupSheetSuspendLambda(sheetController))
    }
}
