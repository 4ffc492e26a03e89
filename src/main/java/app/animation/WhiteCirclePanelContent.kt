/*
 * Draws a 48 dp box with a 24 dp icon centered in it; the tint is read from colorState during
 * composition, so the icon recolors whenever that state changes.
 */
package app.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * iconId is passed to painterResource, so it must be a drawable resource id.
 */
@Composable
fun WhiteCirclePanelContent(
    iconId: Int,
    colorState: State<Color>,
) {
    // The fixed 48 dp size leaves a 12 dp margin around the 24 dp icon, since (48 - 24) / 2 = 12.
    Box(
        modifier = Modifier.size(48.dp),
    ) {
        // Icon centered in the panel, tinted with the current color
        Icon(
            painterResource(id = iconId),
            null,
            Modifier
                .align(Alignment.Center)
                .size(24.dp),
            colorState.value,
        )
    }
}
