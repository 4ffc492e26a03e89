/*
 * Insets reward content by 16dp on both sides and the bottom, none on top.
 */
package reward.view

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Chained after this modifier, so any background set earlier also fills the padding.
 */
fun Modifier.withRewardPadding(): Modifier = this.padding(
    start = 16.dp,
    top = 0.dp,
    end = 16.dp,
    bottom = 16.dp
)
