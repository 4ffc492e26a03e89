/*
 * Exposes a composable that draws nothing, plus a preview of EnterPasscodeScreen with an empty
 * passcode and no-op callbacks.
 */
package app.passcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import shake.rememberShakeState

object PasscodeScreens {
    val content: @Composable () -> Unit
        /**
         * Each read returns a new empty lambda.
         */
        @Composable get() = {}

    @Composable
    @Preview
    private fun PasscodePreviewContent() {
        EnterPasscodeScreen(
            passcode = "",
            onForgotPasscode = {},
            onNavigationClick = {},
            onPasscodeChange = {},
            onPasscodeFill = {},
            shakeState = rememberShakeState(),
        )
    }
}
