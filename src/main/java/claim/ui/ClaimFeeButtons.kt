package claim.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colors.AppColors
import com.skydoves.balloon.compose.BalloonWindow
import currency.Currency
import currencyicons.iconDrawable
import org.letmespeak.R
import swap.SwapAmount
import typography.AppTypography

/**
 * The claim's transaction fee (a percentage until an amount is entered, then the LSTAR fee); a tap
 * shows the fee's tooltip.
 */
@Composable
fun claimFeeSegmentedButtons(swapAmount: SwapAmount, balloonWindow: BalloonWindow) {
    val fee = when (swapAmount) {
        is SwapAmount.PercentAmount -> "${swapAmount.percent}%"
        is SwapAmount.StarAmount -> "${swapAmount.amount} LSTAR"
    }
    Text(
        text = stringResource(R.string.claim_transaction_transaction_fee, fee),
        modifier = Modifier.clickable { balloonWindow.showAlignTop() },
        color = AppColors.textPrimary,
        style = AppTypography.caption
    )
}

/** The LSTAR icon set after each amount of the locked balance line. */
val lstarInlineIcon: @Composable (String) -> Unit = {
    Image(painterResource(Currency.LSTAR.iconDrawable), null)
}
