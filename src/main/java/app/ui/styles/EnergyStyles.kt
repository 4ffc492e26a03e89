package app.ui.styles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

// Styling of the energy panel: a rounded card and the track under its gradient bar.
object EnergyStyles {
    val bar = AppColors.progressTrack

    fun container(): Modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
        .padding(16.dp)
}
