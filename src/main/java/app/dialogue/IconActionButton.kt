package app.dialogue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A phrase bubble's small action: the icon, tinted, that calls onClick when tapped. */
@Composable
fun IconActionButton(onClick: () -> Unit, iconRes: Int, tint: Color) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = tint,
        modifier = Modifier.size(20.dp).clickable(onClick = onClick),
    )
}
