/*
 * Renders the connect-wallet screen with a modal bottom sheet from the fragment's view model. It
 * reads the view model's state and turns any error other than EmptyKeyException into the
 * incorrect-key message. Side effects go to a WalletStateCollector that shares the remembered
 * pending sheet content and the sheet state with WalletBottomSheetContent. Both therefore act on
 * the same pair of values. The screen body is a ConnectWalletContent placed under the sheet.
 */
package wallet.connect.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import errors.EmptyKeyException
import app.ui.AppBottomSheetWithDefaults
import androidx.compose.foundation.layout.fillMaxSize
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

class ConnectWalletContent2(
    private val holder: ConnectWalletFragment
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        val viewModel = holder.viewModel
        val state = viewModel.collectAsState()
        val keyboardController = LocalSoftwareKeyboardController.current
        val error = state.value.error
        // A null error and an EmptyKeyException both leave the title null, so an empty key never
        // shows the incorrect-key message.
        val errorText = when (error) {
            null, is EmptyKeyException -> null
            else -> {
                stringResource(id = R.string.connect_wallet_incorrect_key_error)
            }
        }
        // Remembered so the pending sheet content survives recomposition, since it is the single
        // value the collector and the sheet content both read or write.
        val pendingEvent = remember {
            mutableStateOf<ConnectWalletFragment.BottomSheetContent?>(null)
        }
        // The sheet starts hidden and is only opened through this shared state.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // A method reference to handle on a new WalletStateCollector wired to the same scope,
        // pending content and sheet state used by the sheet content below.
        holder.viewModel.collectSideEffect(
            sideEffect = WalletStateCollector(
                scope = coroutineScope,
                uiState = pendingEvent,
                hostState = sheetState
            )::handle
        )
        // WalletBottomSheetContent is built and then invoked with the sheet's column scope, and
        // ConnectWalletContent is invoked with no arguments.
        AppBottomSheetWithDefaults(
            sheetContent = { WalletBottomSheetContent(
                contentState = pendingEvent,
                scope = coroutineScope,
                modalSheetState = sheetState,
                fragment = holder
            )(this) },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            content = { ConnectWalletContent(
                stateHolder = state,
                fragment = holder,
                title = errorText,
                error = error,
                scope = coroutineScope,
                keyboardController = keyboardController
            )() }
        )
    }
}
