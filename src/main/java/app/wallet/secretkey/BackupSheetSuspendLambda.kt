package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import m0.i4_2

class BackupSheetSuspendLambda(
    private val sheetController: i4_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Coroutine body handed to launch; it makes a single controller call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetController.b()
    }
}
