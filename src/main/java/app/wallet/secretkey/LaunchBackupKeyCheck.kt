package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

internal fun LaunchBackupKeyCheck(
    coroutineScope: CoroutineScope,
    host: i4_2,
    fragment : WalletSecretKeyFragment
): () -> Unit {
    // Nothing runs until the returned callback is invoked; each call launches again.
    return {
        coroutineScope.launch {
            PostAuthNavigationCoroutine(host,fragment)
        }
    }
}
