/*
 * Draws a tinted 20 dp drawable icon with no content description that acts as a button.
 */
package app.dialogue

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.ViewModelStateFactory

@Composable
fun ActionButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    tint: Color,
    enabled: Boolean = true,
) {
    // Sizing, the enabled flag and the click handler all go through
    // ViewModelStateFactory.clickable before the modifier reaches Icon.
    val m = ViewModelStateFactory.clickable(Modifier.size(20.dp), enabled, onClick)
    Icon(
        painterResource(iconRes),
        null,
        m,
        tint
    )
}
