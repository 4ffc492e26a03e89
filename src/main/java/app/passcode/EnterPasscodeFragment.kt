/*
 * Hosts the passcode entry screen in a Compose view and wires it to EnterPasscodeViewModel. The
 * view model's state supplies the shown passcode, and typing, filling, forgot-passcode and
 * navigation clicks go to its methods. A PasscodeError side effect plays the shake animation on
 * the input. The system back button and the screen's navigation click both end in onBackPressed,
 * so both take the same path.
 */
package app.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import composestate.collectSideEffect
import composestate.collectState
import shake.rememberShakeState
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment

class EnterPasscodeFragment : BaseFragment() {

    private val viewModel: EnterPasscodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContent {
                // Remembered across recompositions and shared by the side-effect handler and the
                // screen, so play() shakes the input that is shown.
                val passcodeEffects = rememberShakeState()
                // Recomposes the screen whenever the view model publishes a new state.
                val state = viewModel.collectState()
                // Only PasscodeError is acted on (it shakes the input); any other side effect is ignored here.
                viewModel.collectSideEffect { sideEffect ->
                    if (sideEffect is PasscodeEvent.PasscodeError) {
                        passcodeEffects.play()
                    }
                }
                EnterPasscodeScreen(
                    passcode = state.value.passcode,
                    shakeState = passcodeEffects,
                    onForgotPasscode = viewModel::onForgotPasscode,
                    onNavigationClick = viewModel::onBackPressed,
                    onPasscodeChange = viewModel::onPasscodeChange,
                    onPasscodeFill = viewModel::onPasscodeFill,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sends system back presses to the same handler as the navigation click.
        addBackPressedCallback {
            viewModel.onBackPressed()
        }
    }

}
