package wallet.connect.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import com.google.android.gms.common.api.Scope
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

class ConnectWalletFragment : FeatureBaseFragment() {

    val viewModel  by viewModels<ConnectWalletViewModel>()

    /**
     * Which content the screen shows. Idle is both the starting value and the value set after a
     * Dismissed side effect.
     */
    sealed interface ConnectEvent{
        object Idle : ConnectEvent
        data class RestoreFromGoogleDrive(val isLogin : Boolean,val scopes : List<Scope>): ConnectEvent
        data class NoBackupFound(val account: String) : ConnectEvent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view while the fragment sits on the back stack.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContainer.ThemedContent {
                ConnectWalletScreen()
            }
        }
        return view
    }

    @Composable
    fun ConnectWalletScreen() {
        val fragment = this
        val scope = rememberCoroutineScope()
        val hostState = rememberFragmentStateHolder()
        // Kept with remember so the current event survives recomposition. The collector below is
        // the only writer.
        val event = remember { mutableStateOf<ConnectEvent>(ConnectEvent.Idle) }
        val uiState by viewModel.collectAsState()

        val launcherLogin : () -> Unit = LaunchLoginFlowLambda(
            scope, hostState, fragment)

        // The collector writes into event, so ConnectWalletContent recomposes with each new value.
        val collector = WalletStateCollector(scope, event, hostState)
        viewModel.collectSideEffect { effect -> collector.handle(effect) }

        ConnectWalletContent(
            uiState = uiState,
            event = event.value,
            hostState = hostState,
            onLogin = launcherLogin,
        )
    }

}
