/*
 * Draws a bordered input with an optional label and leaves the text state to the caller. The
 * caller passes the current value in, and edits are handed back through onValueChange, so the
 * field shows only what the caller supplies next. The column stacks a one-line label, a small gap
 * and a fixed-height text field. The keyboard's Done key is routed to onDone.
 */
package app.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.textfield.basicTextField
import app.textfield.fieldBorder
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun InputField(
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    label: String? = null,
    onDone: (KeyboardActionScope.() -> Unit)? = null,
    onValueChange: (String) -> Unit
) {
    // Because then() appends, size or padding in the caller's modifier sits outside the border,
    // while the 16dp end padding sits inside it.
    Column(
        modifier = modifier.then(
            Modifier
                .fieldBorder(true, enabled, shape = RoundedCornerShape(12.dp))
                .padding(end = 16.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val light = AppColors.surfaceVariant
        val bold = AppColors.outline
        // With a null label no Text is emitted, but the 2dp spacer below is still added. When
        // enabled the label uses the outline color, otherwise surfaceVariant.
        label?.let {
            Text(
                modifier = Modifier,
                text = it,
                color = if (enabled) bold else light,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.bodySmall
            )
        }
        Spacer(Modifier.height(2.dp))
        // enabled is not passed here, so it changes only the label color and the fieldBorder call
        // above. A null onDone gives KeyboardActions with no Done handler.
        basicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.height(82.dp),
            style = AppTypography.titleMedium,
            hint = stringResource(R.string.input_enter_manually),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = onDone),
        )
    }
}
