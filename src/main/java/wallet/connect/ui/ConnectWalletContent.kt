/*
 * Draws the connect-wallet screen from the current view state and wires each user action to a
 * callback object that forwards it to the fragment's view model as an intent.
 */
package wallet.connect.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ConnectWalletContent(
    private val error: Throwable?,
    private val fragment: ConnectWalletFragment,
    private val title: String?,
    private val stateHolder: State<ConnectWalletViewState>,
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke() {
        // The error flag comes from the constructor argument, not from the state's own error
        // field.
        val hasError = error != null

        val viewModel = fragment.viewModel

        // State is read on each recomposition, so new callback objects are built each time.
        ConnectWalletScreen(
            stateHolder.value.data,
            hasError,
            title,
            stateHolder.value.progress,
            stateHolder.value.publicKey,
            stateHolder.value.type,
            OnDataChangeRef(viewModel),
            ConnectWalletClickRef(viewModel),
            LaunchFragmentEffect(scope, keyboardController, fragment),
            BackPressedRef(viewModel)
        )
    }
}
