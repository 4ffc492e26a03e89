/*
 * Draws a level badge: a gradient progress bar fills the badge box behind a row that holds an
 * energy icon and the level number. The row's content sets the badge size, with the box at least
 * 48dp wide, and the bar is stretched to match that size.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import colors.GradientColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun LevelBadge(level: Int, modifier: Modifier = Modifier, selected: Boolean = true) {
    Box(
        modifier = modifier.then(Modifier.widthIn(min = 48.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Fill ratio of the bar: level out of 10 when selected, full otherwise
        val ratio = if (selected) level / 10f else 1f
        // Left-to-right gradient that runs from the start color to the end color.
        val background =
            Brush.horizontalGradient(
                listOf(GradientColors.start, GradientColors.end)
            )
        // matchParentSize gives the bar the box size set by the row, and the bar is clipped to a
        // pill shape; with level 7 and selected, the ratio passed is 0.7.
        GradientBar(
            ratio,
            background,
            AppColors.trackColor,
            Modifier.matchParentSize().clip(CircleShape).height(16.dp)
        )
        // Centers the icon and the number vertically within the row.
        val density = Alignment.CenterVertically
        Row(
            modifier = Modifier.padding(start = 4.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
            verticalAlignment = density
        ) {
            Image(
                painter = painterResource(R.drawable.ic_energy_24),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            // White number with a shadow offset 3px right and 3px down and a blur radius of 0.1.
            Text(
                text = level.toString(),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = AppTypography.levelText.copy(
                    shadow = Shadow(AppColors.textShadow, Offset(3f, 3f), 0.1f)
                )
            )
        }
    }
}
