/*
 * Draws a rounded, tappable pill with a border-coloured background, holding a 20dp icon and a text
 * label side by side.
 */
package app.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography

/**
 * label and icon are resource ids resolved here; verticalPadding is a plain Float turned into dp,
 * so 12f gives 12dp above and below.
 */
@Composable
internal fun ClickableIcon(
    label: Int,
    icon: Int,
    modifier: Modifier = Modifier,
    verticalPadding: Float = 12f,
    shape: Shape = RoundedCornerShape(12.dp),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Order matters: clip keeps the click ripple inside the shape, and padding after clickable
    // makes the padded area tappable too; with enabled false the row still draws but ignores taps.
    Row(
        modifier = modifier
            .background(AppColors.border, shape)
            .clip(shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = verticalPadding.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative only, because the label beside it carries the meaning.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.icon,
        )
        Spacer(Modifier.width(8.dp))
        // Uses the same tint as the icon so the two read as one control.
        Text(
            text = stringResource(label),
            color = AppColors.icon,
            style = AppTypography.label,

            )
    }
}
