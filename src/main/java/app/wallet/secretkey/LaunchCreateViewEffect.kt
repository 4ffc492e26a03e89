/*
 * Returns a callback that, on each call, launches the coroutine that hides the sheet and then
 * switches the account, in the given scope.
 */
package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal fun launchCreateViewEffect(scope: CoroutineScope, holder: ModalBottomSheetState, fragment: WalletSecretKeyFragment) = fun(){
    scope.launch { createViewEffectCoroutine(holder, fragment) }
}
