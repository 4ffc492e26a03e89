package reward.view

import androidx.compose.ui.graphics.Color

/**
 * This is ARGB with alpha 0x0A, which is 10/255 or about 4% opacity, so cards get only a faint
 * tint over what lies behind them.
 */
val rewardCardColor = Color(0x0A747480)
