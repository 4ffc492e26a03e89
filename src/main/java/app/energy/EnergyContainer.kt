package app.energy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.GradientBar
import colors.GradientColors
import app.ui.styles.EnergyStyles
import org.letmespeak.R

/**
 * Icon on the left, then the caller's content above a gradient bar. width is passed through
 * unchanged as the bar's progress.
 */
@Composable
fun showEnergy(
    width: Float,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the container styling is chained after it.
    Row(
        modifier = modifier.then(EnergyStyles.container()),
        horizontalArrangement = Arrangement.Start, // Align everything to the start (left)
        verticalAlignment = Alignment.CenterVertically // Vertically center the content
    ) {
        // Iconic element with custom energy drawable
        Image(
            painter = painterResource(id = R.drawable.ic_energy),
            contentDescription = null,
            modifier = Modifier.size(48.dp) // size of the drawable
        )

        // Add spacing between the icon and the other elements
        Spacer(modifier = Modifier.width(12.dp))

        // Content column: Title and gradient bar
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            content()

            Spacer(modifier = Modifier.height(8.dp))

            // EnergyStyles.bar is passed by position between named arguments, which Kotlin accepts
            // only while it stays GradientBar's third parameter.
            GradientBar(
                progress = width,
                gradient = Brush.horizontalGradient(
                    listOf(GradientColors.start, GradientColors.end)
                ), // gradient colors
                EnergyStyles.bar,
                modifier = Modifier
                    .clip(CircleShape)
                    .height(8.dp)
            )
        }

    }
}
