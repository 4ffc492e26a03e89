package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

class LaunchBackupSheetAction(
    private val sheetController: i4_2,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    /**
     * Returns at once; the controller call runs later in the given scope.
     */
    override fun invoke() {
        scope.launch(block = BackupSheetSuspendLambda(sheetController))
    }
}
