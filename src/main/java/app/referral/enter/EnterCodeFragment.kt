/*
 * Shows the bottom sheet where a user types a referral code and submits it to EnterCodeViewModel.
 * The sheet collects the view model's state but reads only isError from it. It keeps the typed
 * text, the focus flag and the label flag in local Compose state. Each edit calls onTextChanged,
 * and both the keyboard Done action and the button pass the local text to onDoneClick. An error
 * flag from the view model turns the label red, swaps its text for the error message and is passed
 * to the field border.
 */
package app.referral.enter

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.textfield.TextFieldImpl
import app.textfield.fieldBorder
import colors.AppColors
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel
import app.ui.ActionButton
import app.ui.AppBottomSheetContainer
import app.ui.BaseRouterFragment
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import typography.AppTypography

/**
 * viewModels scopes the view model to this fragment, so it lives as long as the fragment does.
 */
internal class EnterCodeFragment : BaseRouterFragment() {
    internal val viewModel by viewModels<EnterCodeViewModel>()

    @Composable
    override fun Content(maxHeight: Dp) {
        // Caps the sheet 48dp below the height it is given: for a maxHeight of 800dp, the body may
        // grow to at most 752dp.
        this.ScreenBody(modifier = Modifier.heightIn(max = maxHeight - 48.dp))
    }

    @Composable
    internal fun ScreenBody(modifier: Modifier = Modifier) {
        val state by viewModel.collectAsState()

        AppBottomSheetContainer(modifier = modifier.imePadding().navigationBarsPadding()) {
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            // Mirrors whether the text field has focus. It is set by onFocusChanged below and
            // passed to fieldBorder together with the error flag, and rememberSaveable keeps it
            // across recreation.
            var isFirst by rememberSaveable { mutableStateOf(false) }
            var field by remember { mutableStateOf("") }
            val hint = stringResource(
                R.string.referral_enter_code_placeholder
            )
            var isBlocked by remember { mutableStateOf(false) }
            val frRequester = remember { FocusRequester() }

            // The label above the field appears once text is entered or an error is shown
            LaunchedEffect(key1 = field, key2 = state.isError) {
                // This is computed in an effect rather than during composition, so the label
                // appears on the frame after the first character or the error arrives. The flag
                // then drives both the label and the padding.
                isBlocked = field.isNotEmpty() || state.isError
            }
            val labelTargetColor = if (state.isError) {
                AppColors.error
            } else {
                AppColors.textSecondary
            }
            val labelColor by animateColorAsState(
                targetValue = labelTargetColor,
                animationSpec = tween(durationMillis = 300),
                label = ""
            )
            // Shrinks the vertical padding when the label and its 2dp spacer sit above the field:
            // 18dp on each side with no label, 10dp on each side with one.
            val topPadding = remember(isBlocked) {
                if (isBlocked) 10.dp else 18.dp
            }
            Image(
                painter = painterResource(R.drawable.ic_enter_code),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.referral_enter_code_title),
                color = AppColors.textPrimary,
                style = AppTypography.title
            )
            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = modifier.then(
                    Modifier
                        .fillMaxWidth()
                        .fieldBorder(isFirst, state.isError)
                        .padding(horizontal = 16.dp, vertical = topPadding)
                )
            ) {
                if (isBlocked) {
                    // With an error, the label shows the incorrect-code message; otherwise it
                    // repeats the placeholder hint.
                    val labelText = if (state.isError) {
                        stringResource(R.string.referral_enter_code_incorrect_error)
                    } else {
                        hint
                    }
                    val textStyle = AppTypography.caption

                    Text(
                        text = labelText,
                        color = labelColor,
                        style = textStyle
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }
                val currentCode = field
                // The typed text lives only in field. Each edit stores it there and then calls
                // onTextChanged with no argument, so the view model receives the value only
                // through onDoneClick.
                TextFieldImpl(
                    value = currentCode,
                    onValueChange = { str ->
                        field = str
                        viewModel.onTextChanged()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(frRequester)
                        .onFocusChanged { isFirst = it.isFocused },
                    textStyle = AppTypography.body,
                    placeholder = { Text(text = hint) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        viewModel.onDoneClick(field)
                    }),
                    singleLine = true,
                    colors = TextFieldImpl.colors(AppColors.textPrimary, AppColors.textSecondary),
                )
            }
            Spacer(Modifier.height(16.dp))
            ActionButton(
                text = stringResource(R.string.referral_enter_code_action),
                enabled = field.isNotBlank(),
                onClick = {
                    viewModel.onDoneClick(field)
                }
            )
            // Keyed on Unit, so focus is requested once when the sheet first composes, not on
            // every recomposition.
            LaunchedEffect(key1 = Unit) {
                frRequester.requestFocus()
            }
        }
    }
}
