package app.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import colors.DisabledBackground
import colors.ErrorBackground
import colors.ErrorColor
import colors.FieldBackground
import colors.FieldBorder
import colors.FocusedBackground
import colors.FocusedBorder

/**
 * Factory for a `composed` modifier that fills the field background and draws a 1dp border
 * in [shape], animating both colors with the error, focus and enabled state.
 */
fun BorderColorModifier(
    isError: Boolean,
    isFocused: Boolean,
    isEnabled: Boolean,
    shape: Shape,
): @Composable Modifier.() -> Modifier = {
    val backgroundColor = animateColorAsState(
        when {
            // Error is checked first, so a focused field in error shows the error background.
            // Focus outranks disabled.
            isError -> ErrorBackground
            isFocused -> FocusedBackground
            !isEnabled -> DisabledBackground
            else -> FieldBackground
        }
    )
    val borderColor = animateColorAsState(
        when {
            // The disabled and enabled borders are both FieldBorder, so only the background tells
            // a disabled field apart.
            isError -> ErrorColor
            isFocused -> FocusedBorder
            !isEnabled -> FieldBorder
            else -> FieldBorder
        }
    )

    this
        .background(backgroundColor.value, shape)
        .border(1.dp, borderColor.value, shape)
}

// The field border and background for the focus, error and enabled state.
fun Modifier.fieldBorder(
    isFocused: Boolean,
    isError: Boolean,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(12.dp),
): Modifier = composed { BorderColorModifier(isError, isFocused, enabled, shape).invoke(this) }
