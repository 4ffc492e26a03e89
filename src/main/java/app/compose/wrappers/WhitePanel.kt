/*
 * Draws one panel row: a round coloured badge holding a tinted icon, followed by a title string.
 * The colour, title and icon come from values fixed at construction, and the row is drawn by
 * calling the instance through its invoke operator with a BoxScope.
 */
package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography

/**
 * Content of a white panel: a round icon badge followed by a title.
 */
class WhitePanel(private val color: Color, @param:StringRes private val titleResId: Int,
    @param:DrawableRes private val iconResId: Int
) {
    /**
     * The row is laid out from the start edge as a 20dp gap, the 32dp badge, a 12dp gap, the title
     * and a 20dp end gap.
     */
    @Composable
    operator fun invoke(receiver: BoxScope) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(20.dp))
            // Padding is applied before size, so the circle stays 32dp while the 16dp above and
            // below make the row at least 64dp tall.
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(32.dp)
                    .background(color, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The 20dp icon sits centred in the 32dp badge, leaving 6dp on each side, and is
                // tinted AppColors.icon over the drawable's own colours.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.icon,
                )
            }
            Spacer(Modifier.width(12.dp))
            // Uses the same colour and typography as showText in the profile composables.
            Text(
                stringResource(titleResId),
                color = AppColors.text,
                style = AppTypography.body
            )
            Spacer(Modifier.width(20.dp))
        }
    }
}
