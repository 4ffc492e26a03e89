package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2
import org.orbitmvi.orbit.syntax.simple.intent

internal fun LaunchFragmentSetupDelete(
    coroutineScope: CoroutineScope,
    host: i4_2,
    fragment : WalletSecretKeyFragment
): () -> Unit {
    return {
        coroutineScope.launch {
            // As in LaunchFragmentSetup, host.b() runs first, then TryBackupOrLoginGoogleSuspend
            // is dispatched.
            host.b()
            val viewModel = fragment.requireViewModel()
            viewModel.intent(TryBackupOrLoginGoogleSuspend(viewModel))
        }
    }
}
