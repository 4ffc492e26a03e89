/*
 * Draws the stateless reset-passcode screen: a top bar with a back button, a fixed icon and title,
 * a hint that depends on the step, a PasscodeInput and a tappable forgot-passcode link. All data
 * arrives as parameters and every action leaves through the callbacks, so the caller owns the step
 * logic. The input is focused once on first composition. Keyboard and focus are released when the
 * screen leaves composition.
 */
package passcode.reset

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colors.AppColors
import typography.AppTypography
import app.ui.TopBarWithSlots
import app.ui.NavigationButton
import org.letmespeak.R
import shake.ShakeState
import shake.shake
import wallet.passcode.ui.PasscodeInput

@Composable
fun ResetPasscodeScreen(
    passcode: String,
    step: ResetStep,
    shakeState: ShakeState,
    onForgotPasscode: () -> Unit,
    onNavigationClick: () -> Unit,
    onPasscodeChange: (String) -> Unit,
    onPasscodeFill: () -> Unit,
) {
    // Captured outside the effects so that the dispose block below can still hide the keyboard and
    // clear focus after composition ends.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val localFocus = LocalFocusManager.current
    val focusRequest = remember { FocusRequester() }
    val view = LocalView.current

    // The status-bar, navigation-bar and IME paddings keep the content clear of the system bars
    // and the on-screen keyboard, so the input stays visible while typing.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            TopBarWithSlots(
                title = {},
                navigationIcon = { NavigationButton(onClick = onNavigationClick) },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The when is used as an expression with no else, so it must cover every ResetStep
            // value and a new step will not compile until it gets a hint. For example, step =
            // TypeNew shows the type-new description.
            val titleRes = when (step) {
                ResetStep.TypeOld -> R.string.reset_passcode_type_old_description
                ResetStep.TypeNew -> R.string.reset_passcode_type_new_description
                ResetStep.ConfirmNew -> R.string.reset_passcode_type_confirm_description
            }

            Image(
                modifier = Modifier.size(80.dp),
                painter = painterResource(R.drawable.ic_passcode),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.reset_passcode_title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(titleRes),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
            // focusRequester attaches the requester that the LaunchedEffect below focuses. shake
            // links the input to shakeState, which ResetPasscodeContent plays on
            // ResetPasscodeEffectNone.
            PasscodeInput(
                amount = 4,
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequest)
                    .shake(shakeState, view),
                text = passcode,
                onValueChange = onPasscodeChange,
                onValueFill = onPasscodeFill,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onForgotPasscode,
                    )
                    .padding(18.dp),
                text = stringResource(R.string.reset_passcode_forgot_passcode_title),
                color = AppColors.textAccent,
                textAlign = TextAlign.Center,
                style = AppTypography.link,
            )

            // Keyed on Unit, so focus is requested only on first composition and not again when
            // the step changes.
            LaunchedEffect(Unit) { focusRequest.requestFocus() }
            // The dispose block runs when the screen leaves composition. The keyboard controller
            // may be null, hence the safe call.
            DisposableEffect(Unit) {
                onDispose {
                    softwareKeyboardController?.hide()
                    localFocus.clearFocus()
                }
            }
        }
    }
}
