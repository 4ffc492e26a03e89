/*
 * Draws a clickable Material Surface whose shadow elevation animates with its interaction state,
 * then centers the caller's content in it. One MutableInteractionSource is shared by the elevation
 * lookup and the Surface, so presses the Surface records drive the elevation read during
 * composition. ContentHost lays the content out at the minimum size held in buttonSize.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * Styled surface-based button whose elevation follows its interaction state.
 */
object ActionButton {
    /** Minimum button size. */
    internal val buttonSize = 40.dp

    /** Surface-based button with press-dependent elevation. */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun render(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: Shape = CircleShape,
        containerColor: Color = AppColors.buttonBackground,
        contentColor: Color = AppColors.buttonContent,
        elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
        content: @Composable () -> Unit,
    ) {
        // Reading .value of the returned State subscribes this composition to it, so the Surface
        // is recomposed with each new elevation as the animation runs.
        val elevationValue: Dp = elevation.elevation(interactionSource).value

        // The Surface must get the same interactionSource that elevation() read; a separate one
        // would never report presses to it.
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            border = null,
            elevation = elevationValue,
            interactionSource = interactionSource,
        ) {
            // Content such as Icon combines LocalContentColor with LocalContentAlpha, so providing
            // the color's own alpha keeps a translucent contentColor at its given opacity instead
            // of a default alpha.
            CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
                ContentHost(content)
            }
        }
    }
}
