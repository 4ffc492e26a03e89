/*
 * Wraps StoryMapButton, passing the modifier and click callback through unchanged.
 */
package app.storymap2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComingSoonSlot(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    StoryMapButton(
        modifier = modifier,
        onClick = onClick
    )
}
