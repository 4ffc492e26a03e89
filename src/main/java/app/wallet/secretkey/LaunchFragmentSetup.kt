package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2
import org.orbitmvi.orbit.syntax.simple.intent

internal fun LaunchFragmentSetup(
    coroutineScope: CoroutineScope,
    host: i4_2,
    fragment : WalletSecretKeyFragment
): () -> Unit {
    // Each invocation launches a separate coroutine; host.b() always runs before the view model is
    // fetched.
    return {
        coroutineScope.launch {
            host.b()
            val viewModel = fragment.requireViewModel()
            viewModel.intent(BackupClickCoroutine(viewModel))
        }
    }
}
