/*
 * A suspend block, passed to a coroutine launch, that hides the given modal bottom sheet and
 * suspends until hide returns.
 */
package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class BackupSheetSuspendLambda(
    private val sheetController: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetController.hide()
    }
}
