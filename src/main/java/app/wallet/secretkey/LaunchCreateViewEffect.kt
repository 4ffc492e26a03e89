package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2

/**
 * Returns a callback. Each call launches a new coroutine in scope, and nothing runs before that.
 */
internal fun launchCreateViewEffect(scope: CoroutineScope, holder: i4_2, fragment: WalletSecretKeyFragment) = fun(){
    scope.launch { createViewEffectCoroutine(holder, fragment) }
}
