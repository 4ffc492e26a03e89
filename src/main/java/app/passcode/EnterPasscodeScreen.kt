/*
 * Draws the passcode entry screen as a stateless composable: the caller supplies the current
 * passcode and a ShakeState and receives every user action through callbacks. Typed digits go out
 * through onPasscodeChange and are shown only when they come back as passcode. A full input calls
 * onPasscodeFill, and the forgot-passcode link and the back button each call their own callback.
 * Focus is requested once when the content first composes. When the content leaves composition,
 * the keyboard is hidden and focus is cleared.
 */
package app.passcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.TopBarWithSlots
import app.ui.NavigationButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R
import shake.ShakeState
import shake.shake
import wallet.passcode.ui.PasscodeInput

/**
 * The opt-in covers LocalSoftwareKeyboardController, which Compose UI marks as experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EnterPasscodeScreen(
    passcode: String,
    shakeState: ShakeState,
    onForgotPasscode: () -> Unit,
    onNavigationClick: () -> Unit,
    onPasscodeChange: (String) -> Unit,
    onPasscodeFill: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // input is the same one the launched effect focuses.
    val focusRequester = remember { FocusRequester() }

    // Status-bar, navigation-bar and IME padding keep the input and the link clear of the system
    // bars and the open keyboard.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            TopBarWithSlots(
                {},
                navigationIcon = { NavigationButton(onClick = onNavigationClick) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_passcode),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.enter_passcode_title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The input is attached to focusRequester and shaken through shakeState. Its text is
            // always the caller's passcode, so an edit appears only after onPasscodeChange feeds
            // it back.
            PasscodeInput(
                4,
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .shake(shakeState, LocalView.current),
                text = passcode,
                onValueChange = onPasscodeChange,
                onValueFill = onPasscodeFill,
            )
            // With a null indication the link shows no ripple. Because padding comes after
            // clickable, the 18 dp padding is part of the tap area.
            Text(
                text = stringResource(id = R.string.enter_passcode_forgot_passcode_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onForgotPasscode,
                    )
                    .padding(18.dp),
                color = AppColors.textLink,
                textAlign = TextAlign.Center,
                style = AppTypography.link,
            )
        }

        // Keyed on Unit, the effect runs once on entering composition, after the input has been
        // attached to focusRequester.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // On disposal the keyboard is hidden and focus is cleared; keyboardController can be null,
        // hence the safe call.
        DisposableEffect(Unit) {
            onDispose {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }
}
