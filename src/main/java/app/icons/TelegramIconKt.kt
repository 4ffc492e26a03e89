/*
 * Draws the Telegram icon through LabeledIcon, with a colour kept private to this file.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import org.letmespeak.R

/**
 * Private to this file and used only by telegramIcon below.
 */
private val telegramColor = Color(0xFF34ACE1)

@Composable
fun telegramIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // The large flag switches the box between 120 and 40 dp and the icon between 60 and 20 dp.
    LabeledIcon(
        selected = selected,
        iconRes = R.drawable.ic_telegram,
        color = telegramColor,
        modifier = modifier,
        size = if (large) 120.dp else 40.dp,
        iconSize = if (large) 60.dp else 20.dp
    )
}
