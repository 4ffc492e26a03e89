/*
 * Wraps RoundedPanel as a tappable panel with variant 2 and no content, passing the modifier and
 * click handler through.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.RoundedPanel

@Composable
fun iconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    RoundedPanel(
        modifier = modifier,
        variant = 2,
        onClick = onClick,
        content = {}
    )
}
