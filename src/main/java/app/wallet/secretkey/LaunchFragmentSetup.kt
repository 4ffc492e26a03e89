package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState
import org.orbitmvi.orbit.syntax.simple.intent

internal fun LaunchFragmentSetup(
    coroutineScope: CoroutineScope,
    host: ModalBottomSheetState,
    fragment : WalletSecretKeyFragment
): () -> Unit {
    // Each invocation launches a separate coroutine; host.hide() always runs before the view model is
    // fetched.
    return {
        coroutineScope.launch {
            host.hide()
            val viewModel = fragment.requireViewModel()
            viewModel.intent { backupClickCoroutine(viewModel) }
        }
    }
}
