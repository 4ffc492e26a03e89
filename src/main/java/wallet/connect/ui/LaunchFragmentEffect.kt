/*
 * A callback that, in the given coroutine scope, hides the soft keyboard and then asks the
 * fragment's view model to run RestoreFromBackupJob.
 */
package wallet.connect.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent

class LaunchFragmentEffect(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val fragment: ConnectWalletFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.scope.launch {
            // The controller may be null, and then the keyboard step is skipped.
            keyboardController?.hide()
            val viewModel = fragment.viewModel
            viewModel.intent(RestoreFromBackupJob(viewModel))
        }
    }
}
