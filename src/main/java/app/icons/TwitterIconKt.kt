/*
 * Draws the Twitter icon through LabeledIcon, using a colour defined privately in this file.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import org.letmespeak.R

/**
 * Visible only in this file, where twitterIcon is its only user.
 */
private val twitterColor = Color(0xFF1DA1F2)

@Composable
fun twitterIcon(selected: Boolean, modifier: Modifier = Modifier, large: Boolean = false) {
    // The icon stays half the box: 60 of 120 dp when large, 20 of 40 dp otherwise.
    LabeledIcon(
        selected = selected,
        iconRes = R.drawable.ic_twitter,
        color = twitterColor,
        modifier = modifier,
        size = if (large) 120.dp else 40.dp,
        iconSize = if (large) 60.dp else 20.dp
    )
}
