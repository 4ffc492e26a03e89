/*
 * Shows the Instagram task as a plain image instead of LabeledIcon's coloured circle. When
 * selected, it switches to a completed drawable.
 */
package app.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.letmespeak.R

@Composable
fun InstagramTaskIcon(
    selected: Boolean,
    modifier: Modifier = Modifier,
    large: Boolean = false
) {
    // Selection swaps the drawable rather than recolouring it, so the change is not animated.
    val iconRes = if (selected) {
        R.drawable.ic_task_instagram_completed
    } else {
        R.drawable.ic_task_instagram
    }
    // Only the outer box follows large, at 120dp against 40dp; the drawable scales to fill it,
    // with no separate glyph size.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(if (large) 120.dp else 40.dp)
            .then(modifier)
    )
}
