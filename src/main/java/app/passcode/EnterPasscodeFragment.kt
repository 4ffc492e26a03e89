package app.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t3_2
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import composestate.collectSideEffect
import composestate.collectState
import effects.rememberPasscodeEffects
import navigation.doOnBackPressed

class EnterPasscodeFragment : BaseFragment() {

    private val viewModel: EnterPasscodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            setViewCompositionStrategy(t3_2.a_2)
            ThemedContent {
                // Remembered so the same effects instance survives recomposition and the
                // side-effect collector below plays on it.
                val passcodeEffects = rememberPasscodeEffects()
                val state = viewModel.collectState()
                // Only PlayPasscodeEffect is acted on; any other side effect is ignored here.
                viewModel.collectSideEffect { sideEffect ->
                    if (sideEffect is EnterPasscodeSideEffect.PlayPasscodeEffect) {
                        passcodeEffects.play()
                    }
                }
                // Redrawn from the latest collected state; input goes back to the view model, not
                // local state.
                EnterPasscodeScreen(
                    passcodePresentation = state.value.passcode,
                    passcodeEffects = passcodeEffects,
                    onForgotPasscode = viewModel::onForgotPasscode,
                    onBackPressed = viewModel::onBackPressed,
                    onPasscodeChanged = viewModel::onPasscodeChange,
                    onPasscodeFill = viewModel::onPasscodeFill,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // System back goes to the same view model handler as the on-screen back callback.
        doOnBackPressed {
            viewModel.onBackPressed()
        }
    }

}
