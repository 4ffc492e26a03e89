/*
 * Connects the fragment's view model to the stateless reset screen. It reads state through
 * collectState to supply the passcode text and step, and sends each user action to a view-model
 * method. It plays the shake animation whenever a ResetPasscodeEffectNone side effect arrives.
 */
package passcode.reset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import composestate.collectSideEffect
import composestate.collectState
import passcode.reset.ResetPasscodeEffect.ResetPasscodeEffectNone
import shake.rememberShakeState

@Composable
fun ResetPasscodeContent(fragment: ResetPasscodeFragment) {
    val wobbleState = rememberShakeState()
    val viewModel = fragment.viewModel
    val state by viewModel.collectState()
    // Only ResetPasscodeEffectNone starts the shake, and every other side effect is ignored here.
    viewModel.collectSideEffect { sideEffect ->
        if (sideEffect is ResetPasscodeEffectNone) {
            wobbleState.play()
        }
    }

    ResetPasscodeScreen(
        passcode = state.currentPasscode(),
        step = state.step,
        shakeState = wobbleState,
        onForgotPasscode = viewModel::onForgotPasscode,
        onNavigationClick = viewModel::onBackPressed,
        onPasscodeChange = viewModel::onPasscodeChange,
        onPasscodeFill = viewModel::onPasscodeFill,
    )
}
