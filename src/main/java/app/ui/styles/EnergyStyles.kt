package app.ui.styles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * The energy panel: a rounded box on the energy background, and the track under its gradient bar.
 */
object EnergyStyles {
    fun container(): Modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.energyBoxBackground, RoundedCornerShape(16.dp))
        .padding(12.dp)

    val bar: Color = AppColors.progressTrack
}
