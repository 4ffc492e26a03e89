/*
 * Previews YellowCircleButton with an empty click handler; StarsButton itself is not drawn.
 */
package app.storymap2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun StarsButtonPreview() {
    YellowCircleButton(
        onClick = {}
    )
}
