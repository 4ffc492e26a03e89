package app.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import fc.DisabledBackground
import fc.ErrorBackground
import fc.ErrorColor
import fc.FieldBackground
import fc.FieldBorder
import fc.FocusedBackground
import fc.FocusedBorder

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
