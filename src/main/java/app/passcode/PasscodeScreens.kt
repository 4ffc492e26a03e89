package app.passcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import effects.rememberPasscodeEffects

object PasscodeScreens {
    val content: @Composable () -> Unit
        @Composable get() = {}

    @Composable
    @Preview
    private fun PasscodePreviewContent() {
        // Preview only: empty passcode and no-op callbacks, so it renders without a view model.
        EnterPasscodeScreen(
            passcodePresentation = "",
            onForgotPasscode = {},
            onBackPressed = {},
            onPasscodeChanged = {},
            onPasscodeFill = {},
            passcodeEffects = rememberPasscodeEffects(),
        )
    }
}
