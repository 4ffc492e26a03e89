package transfer.transaction

import m0.i4_2

/**
 * Must run inside a coroutine; transferEffectCoroutine launches one for each callback.
 */
internal suspend fun openSheet(sheetState: i4_2) {
    sheetState.b()
}
