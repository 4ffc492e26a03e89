/*
 * Composable that shows ValtaRioScreen driven by remembered local state rather than a view model.
 * Typing writes into the passcode state. A filled passcode runs the same steps as
 * ResetPasscodeAction: it clears the text, flips the confirm and progress flags, and plays the
 * shake.
 */
package valtario

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import shake.rememberShakeState

private val previewLambdaValtaRio: @Composable () -> Unit = {
    val passcode = remember { mutableStateOf("") }
    val confirm = remember {
        mutableStateOf(false)
    }
    val errorAnimationState = rememberShakeState()
    val progress = remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    val onResetPasscodeAction: () -> Unit = {
        passcode.value = ""
        confirm.value = !confirm.value
        scope.launch {
            // Launched so the shake animation does not block the fill callback.
            scope.resetPasscode(errorAnimationState)
        }
        progress.value = !progress.value
    }
    ValtaRioScreen(
        passcode = passcode.value,
        confirmMode = confirm.value,
        showProgress = progress.value,
        onNavigationClick = {},
        onPasscodeFill = onResetPasscodeAction,
        shakeState = errorAnimationState,
        onPasscodeChange = { passcode.value = it },
        isPasscodeError = false,
        showBottomSheet = false
    )
}
