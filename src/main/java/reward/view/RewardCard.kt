package reward.view

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The reward cards' colour and padding, moved here from RewardScreenKt2.kt (the character screen
// uses them too; the reward screen is not in the build yet).

/**
 * This is ARGB with alpha 0x0A, which is 10/255 or about 4% opacity, so cards get only a faint
 * tint over what lies behind them.
 */
val rewardCardColor = Color(0x0A747480)

/**
 * The right inset is wider, so horizontal padding totals 32dp (12 + 20) and vertical padding
 * totals 24dp (12 + 12).
 */
fun rewardPadding(): Modifier = Modifier.padding(
    start = 12.dp,
    top = 12.dp,
    end = 20.dp,
    bottom = 12.dp

)
