/*
 * Lays out the passcode screen in one column: icon, title, description, a hint that depends on
 * confirmMode, a four-digit PasscodeInput and an optional mismatch error. The caller owns the
 * password text, the mismatch flag and the shake state, and this composable only forwards edits
 * and the filled-field callback. On entering composition it requests focus for the input once.
 * When it leaves composition, KeyboardHideDisposable hides the keyboard and clears focus.
 */
package valtario

import typography.AppTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import shake.ShakeState
import shake.shake
import wallet.passcode.ui.PasscodeInput

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ValtaRioBody(
    paddingValues: PaddingValues,
    confirmMode: Boolean,
    focusRequester: FocusRequester,
    passcodeInput: ShakeState,
    password: String,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    passwordMismatch: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // With confirmMode false the hint asks for a new password, and with true it asks for
    // confirmation. Nothing else on the screen switches between the two modes.
    val hintRes =
        if (!confirmMode) R.string.wallet_passcode_enter_password else R.string.wallet_passcode_confirm_password
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_passcode),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.wallet_passcode_create_title),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.wallet_passcode_description),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(hintRes),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        // Padding comes before fillMaxWidth, so the field fills the width and is still inset 24dp
        // on every side. The focusRequester must be attached here so that the LaunchedEffect below
        // has a target. The shake is driven by the passcodeInput state and is given the current
        // View.
        val inputModifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .shake(passcodeInput, LocalView.current)
        // The field expects four digits, and the fourth calls onSubmit.
        PasscodeInput(
            amount = 4,
            modifier = inputModifier,
            text = password,
            onValueChange = onPasswordChange,
            onValueFill = onSubmit,
        )
        // The error line appears under the input only while the caller reports a mismatch, and it
        // is removed as soon as the flag turns false.
        if (passwordMismatch) {
            Text(
                text = stringResource(R.string.wallet_passcodes_dont_match_error),
                color = AppColors.error,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
        }
    }
    // A Unit key runs this once after the body first composes, when the focusRequester modifier is
    // already attached, and never again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // A Unit key means dispose runs only when the body leaves composition, not on recomposition.
    DisposableEffect(Unit) {
        KeyboardHideDisposable(keyboardController, focusManager)
    }
}
