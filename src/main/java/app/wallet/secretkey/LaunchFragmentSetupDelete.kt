/*
 * Builds a callback that hides the bottom sheet and then dispatches TryBackupOrLoginGoogleSuspend
 * as an intent on the fragment's view model.
 */
package app.wallet.secretkey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState
import org.orbitmvi.orbit.syntax.simple.intent

internal fun LaunchFragmentSetupDelete(
    coroutineScope: CoroutineScope,
    host: ModalBottomSheetState,
    fragment : WalletSecretKeyFragment
): () -> Unit {
    return {
        coroutineScope.launch {
            // As in LaunchFragmentSetup, host.hide() runs first, then TryBackupOrLoginGoogleSuspend
            // is dispatched.
            host.hide()
            val viewModel = fragment.requireViewModel()
            // The constructed value is invoked right away, inside the Orbit intent block.
            viewModel.intent { TryBackupOrLoginGoogleSuspend(viewModel)() }
        }
    }
}
