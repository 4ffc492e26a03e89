/*
 * Shows a progress stat out of 100. The header row puts the ic_profile_energy badge with its
 * "progress/100" text at the start and, when a timer string is given, showTimer at the end. Below
 * it, GradientBar draws the same progress as a fraction, filled with a horizontal gradient.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import app.energy.showTimer
import colors.GradientColors
import app.ui.PanelColors
import app.ui.GradientBar
import org.letmespeak.R

@Composable
fun progressStat(progress: Int, timer: String?, modifier: Modifier = Modifier) {
    // Both the fraction and the label are recomputed only when progress changes; for example, 40
    // gives 0.4f here and "40/100" below.
    val percent = remember(progress) { progress / 100f }
    val text = remember(progress) { "$progress/100" }
    val gradient = listOf(GradientColors.progressStart, GradientColors.progressEnd)
    Column(modifier = modifier) {
        // Bottom alignment lines up the badge and the timer along their lower edges.
        Row(verticalAlignment = Alignment.Bottom) {
            ItemBadgeIcon(R.drawable.ic_profile_energy, text)
            // The weighted spacer pushes the timer to the right edge; with a null timer the space
            // stays empty.
            Spacer(modifier = Modifier.weight(1f))
            timer?.let { timer ->
                showTimer(timer = timer)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The bar is 8.dp tall and fills the width, with rounded stroke ends over the panel
        // background colour.
        GradientBar(
            progress = percent,
            gradient = Brush.horizontalGradient(gradient),
            backgroundColor = PanelColors.background,
            modifier = Modifier.fillMaxWidth().height(8.dp),
            cap = StrokeCap.Round
        )
    }
}

// The stat's icon followed by its value text.
@Composable
fun ItemBadgeIcon(icon: Int, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(6.dp))
        Text(text = text, color = AppColors.textPrimary, style = AppTypography.label)
    }
}
