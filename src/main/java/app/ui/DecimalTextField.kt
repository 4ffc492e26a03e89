/*
 * Wraps a single-line BasicTextField for editing numbers, centred in the title style and the
 * caller's colour.
 */
package app.ui

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import typography.AppTypography

/** A one-line number field in the given colour, as the deposit selector edits its amount. */
@Composable
fun DecimalTextField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    color: Color,
) {
    // The value and its changes pass through unfiltered, so the caller decides what text is
    // accepted; the number keyboard type only shapes the soft keyboard. Focus changes reach the
    // caller through onFocusChanged, placed after the caller's modifier.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged(onFocusChanged),
        readOnly = readOnly,
        textStyle = AppTypography.title.copy(color = color, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
