/*
 * Draws a bordered input row whose border follows focus, with a clear icon that appears while the
 * text is non-empty. The text is fully hoisted: the value comes from the caller and every edit
 * goes out through onTextChange. Only the focus flag is kept locally, in rememberSaveable. The
 * keyboard is set to a Done action, and pressing it runs the caller's onDone.
 */
package app.chatbot.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.textfield.fieldBorder
import typography.AppTypography
import app.textfield.TextFieldImpl
import colors.AppColors
import org.letmespeak.R

@Composable
internal fun TranslateTextField(
    text: String,
    onTextChange: (String) -> Unit,
    onCancelClick: () -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the flag across recreation of the screen. The first composition calls
    // the initializer, so the field starts unfocused.
    var focused by rememberSaveable(init = falseStateInitializer)
    Row(
        modifier = modifier
            .then(
                Modifier
                    .fieldBorder(isFocused = focused, isError = false)
                    .padding(16.dp)
            ),
    ) {
        // A weight of 1f gives the field all width left over after the optional icon.
        TextFieldImpl(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .weight(1f)
                .onFocusChanged {
                    // Each focus change writes the flag, and that recomposes the row so
                    // fieldBorder is drawn for the new focus state. The error flag is always false
                    // here.
                    focused = it.isFocused
                },
            textStyle = AppTypography.body,
            placeholder = {
                Text(text = stringResource(R.string.chatbot_dialogue_translate_hint))
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = onDone,
            ),
            minLines = 4,
            colors = TextFieldImpl.colors(textColor = AppColors.textPrimary, backgroundColor = AppColors.inputFieldBackground),
        )
        // With text "" the icon is omitted. After a cancel click sends "" through onTextChange,
        // the next composition with empty text hides it.
        if (text.isNotEmpty()) {
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_close_filled),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .clickable { onCancelClick() },
                tint = AppColors.iconGray,
            )
        }
    }
}
