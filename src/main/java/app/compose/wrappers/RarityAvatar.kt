package app.compose.wrappers

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * The character's rarity mark, a disc in its rarity colour. RarityBadges.kt, which draws it with its
 * label, stays out of the build: it needs constraintlayout-compose, which is not served.
 */
@Composable
fun drawColoredText(
    context: Any?,
    rarity: Int,
    rarityColor: String?,
    modifier: Modifier = Modifier,
    fontSize: Dp = 96.dp
) {
    // Falls back to the common rarity colour when the hex value is missing or cannot be parsed
    val bgColor = remember(rarityColor) {
        rarityColor?.runCatching { Color.parseColor(this) }?.getOrNull()?.let { ComposeColor(it) } ?: AppColors.rarityCommon
    }
    Box(modifier.size(fontSize).background(bgColor, CircleShape))
}
