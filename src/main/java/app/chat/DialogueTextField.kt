/*
 * Wraps TextFieldImpl as the dialogue input, with the app's input text style centred and a shared
 * placeholder. The caller owns the text: each edit goes out through onValueChange and appears only
 * once passed back as value, and the keyboard's Done action runs onTextDone.
 */
package app.chat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import app.chat.PlaceholderHolder.placeholderContent
import app.textfield.TextFieldImpl
import typography.AppTypography

@Composable
fun DialogueTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onTextDone: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    TextFieldImpl(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = AppTypography.inputText.merge(TextStyle(textAlign = TextAlign.Center)),
        placeholder = placeholderContent,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onTextDone),
        maxLines = 3,
        minLines = 3
    )
}
