package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import colors.ContentSecondary

/**
 * Text field with an optional [label] shown above it and a [hint] placeholder, laid out in a
 * padded column whose border follows the focus and [isError] state.
 *
 * @param[style] text style of the input and of the hint.
 * @param[decorationBoxModifier] modifier for the inner text field.
 * @param[showLabel] whether [label] is shown; defaults to whether one is given.
 */
@Composable
fun basicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
    decorationBoxModifier: Modifier = Modifier,
    isError: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    showLabel: Boolean = label != null,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Less vertical padding when the label takes room above the field.
    val verticalPadding = remember(showLabel) { if (showLabel) 11.dp else 18.dp }
    // Starts unfocused. onFocusChanged on the inner field updates it, and fieldBorder on the
    // column reads it. This is how the outer border follows focus.
    val focused = remember { mutableStateOf(false) }

    Column(
        modifier = modifier.then(
            Modifier
                .fieldBorder(focused.value, isError)
                .padding(horizontal = 16.dp, vertical = verticalPadding)
        )
    ) {
        // A caller may pass showLabel = true with no label. The label is then skipped, but the
        // padding above still uses the smaller 11dp.
        if (showLabel && label != null) {
            label()
            Spacer(Modifier.height(2.dp))
        }
        // The focus callback is chained after the caller's decorationBoxModifier. The border
        // therefore tracks focus on the inner field rather than on the column.
        TextFieldImpl(
            value = value,
            onValueChange = onValueChange,
            modifier = decorationBoxModifier.onFocusChanged { focused.value = it.isFocused },
            textStyle = style,
            placeholder = {
                if (hint != null) {
                    // The hint uses the same style as the input, so it lines up with the typed
                    // text. Only its color differs.
                    Text(text = hint, color = ContentSecondary, style = style)
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
        )
    }
}
