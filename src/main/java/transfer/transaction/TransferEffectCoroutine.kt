/*
 * Registers a callback that, whenever it runs, launches a coroutine in the given scope to open the
 * sheet.
 */
package transfer.transaction

import extensions.registerCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

internal fun TransferTransactionFragment.transferEffectCoroutine(
    sheetState: i4_2,
    coroutineScope: CoroutineScope,
) {
    registerCallback {
        coroutineScope.launch {
            openSheet(sheetState)
        }
    }
}
