/*
 * Hosts the passcode screen in a Compose view, reading ValtaRioViewModel state and feeding user
 * input back through its callbacks. Each recomposition picks which passcode string to display from
 * the current state, while one-off events are collected alongside a remembered shake state. Both
 * the system back press and the top-bar navigation go to the same onBackPressed handler.
 */
package valtario

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import composestate.collectSideEffect
import composestate.collectState
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment
import shake.rememberShakeState

internal class ValtaRioFragment : BaseFragment() {

    private val viewModel: ValtaRioViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it is
            // released with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContent {
                val uiState by viewModel.collectState()
                val shakeState = rememberShakeState()
                // Keying the handler on shakeState keeps the same lambda across recompositions and
                // rebuilds it only if the shake state instance changes, so handleWalletEvent
                // always gets the current one.
                viewModel.collectSideEffect(sideEffect = remember(shakeState) { { event: ValtaRioEvent -> handleWalletEvent(event, shakeState) } })

                // In confirm mode the screen shows the re-entered code, for example passcode
                // "1234" and matchPasscode "12" displays "12"; otherwise it shows the first entry.
                val passcode = if (uiState.isConfirmPasscode) uiState.matchPasscode else uiState.passcode
                ValtaRioScreen(
                    passcode = passcode,
                    confirmMode = uiState.isConfirmPasscode,
                    shakeState = shakeState,
                    isPasscodeError = uiState.isPasscodeError,
                    showProgress = uiState.isProgress,
                    showBackButton = uiState.isShowBackButton,
                    onNavigationClick = viewModel::onBackPressed,
                    onPasscodeChange = viewModel::onPasscodeChanged,
                    onPasscodeFill = viewModel::onPasscodeFill
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Routes the system back press to the same view-model handler as the top-bar button.
        addBackPressedCallback(viewModel::onBackPressed)
    }
}
