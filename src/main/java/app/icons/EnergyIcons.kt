/*
 * Draws the energy icon by passing its drawable and its own background colour to LabeledIcon.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.letmespeak.R

/**
 * Unselected background for the energy icon, kept at top level so other code can reuse the same
 * colour.
 */
val energyColor = Color(0xFF9A6AFF)

/**
 * Setting large triples both sizes: the 40dp circle with a 20dp glyph becomes 120dp with 60dp, so
 * the glyph stays half the circle's width.
 */
@Composable
fun EnergyIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
    large: Boolean = false
) = LabeledIcon(
    selected = selected,
    iconRes = R.drawable.ic_energy_filled,
    color = energyColor,
    modifier = modifier,
    size = if (large) 120.dp else 40.dp,
    iconSize = if (large) 60.dp else 20.dp
)
