/*
 * Builds a callback that launches postAuthNavigationCoroutine with the sheet state and fragment in
 * the given scope each time it is invoked.
 */
package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal fun LaunchBackupKeyCheck(
    coroutineScope: CoroutineScope,
    host: ModalBottomSheetState,
    fragment : WalletSecretKeyFragment
): () -> Unit {
    return {
        coroutineScope.launch {
            postAuthNavigationCoroutine(host,fragment)
        }
    }
}
