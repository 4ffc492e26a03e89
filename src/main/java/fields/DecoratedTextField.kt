/*
 * Builds the app's text field on top of BasicTextField. colors gives a TextFieldColors whose
 * disabled text and label take the hint colour. decoratedTextField draws the raw field inside
 * TextFieldImpl's decoration and hands both the same interaction source and visual transformation,
 * so the decoration's focus state and shown text match the field. The text colour comes from the
 * colors for the current enabled state and is merged over the caller's style.
 */
package fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.TextFieldImpl

/** The app's field colours with the given text colour; the placeholder and disabled text in [hintColor]. */
@Composable
fun colors(textColor: Color, hintColor: Color): TextFieldColors =
    TextFieldImpl.colors(textColor = textColor, disabledTextColor = hintColor, labelColor = hintColor)

/**
 * The app's text field (as [TextFieldImpl]) over a [TextFieldValue], so the caller keeps the
 * cursor, with a visual transformation of the shown text.
 */
@Composable
fun decoratedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    textStyle: TextStyle,
    colors: TextFieldColors,
) {
    // remember keeps one source across recompositions, so the field and its decoration keep
    // sharing the same focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // The cursor brush always uses cursorColor(false), the non-error colour. The decoration gets
    // value.text, the text before the transformation.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.merge(TextStyle(color = colors.textColor(enabled).value)),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { inner ->
            TextFieldImpl.decoratedTextField(
                value.text, inner, enabled, singleLine, visualTransformation, interactionSource,
                placeholder = placeholder, colors = colors
            )
        }
    )
}
