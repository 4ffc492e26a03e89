/*
 * Lists the three wallet actions. Each one pairs a tint colour, an icon drawable and a title
 * string, which the actions sheet reads through the three mapper lambdas.
 */
package app.fragments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import org.letmespeak.R
import colors.AppColors

enum class WalletActionType(
    val color: Color,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    TopUp(AppColors.topUpTint, R.drawable.ic_top_up, R.string.wallet_actions_top_up),
    Send(AppColors.sendTint, R.drawable.ic_send, R.string.wallet_actions_send),
    Swap(AppColors.swapTint, R.drawable.ic_vertical_swap, R.string.wallet_actions_swap)
}
