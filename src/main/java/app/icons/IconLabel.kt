/*
 * Renders a drawable glyph centred on a circular coloured background, which is the shared base for
 * the circle icons in this package. The background colour animates between the caller's colour and
 * the shared selection colour. The glyph tint never changes with selection.
 */
package app.icons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors

@Composable
fun LabeledIcon(
    selected: Boolean,
    iconRes: Int,
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    iconSize: Dp = 20.dp
) {
    // Selected icons animate towards the shared highlight colour
    val iconColor by animateColorAsState(if (selected) AppColors.selectedColor else color)
    // The fixed size and circle background come before the caller's modifier, so a caller's size
    // cannot enlarge the circle and any padding it adds lands inside it.
    Box(
        modifier = Modifier
            .size(size)
            .background(iconColor, CircleShape)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The glyph's own align overrides the Box's TopStart alignment, so it always sits in the
        // centre whatever the sizes.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize).align(Alignment.Center),
            tint = AppColors.iconTint
        )
    }
}
