/*
 * Renders a swap fee, which is either a percentage or a star amount, in one of two row layouts.
 * The compact row puts the fee into a localized label and adds an info icon for percentages or a
 * star image for star amounts, and it is clickable only for a percentage with a handler. The
 * full-width row puts a title on the left and pushes the value to the right edge, with a star
 * image after star amounts. Each layout branches on the same two SwapAmount cases, so a new case
 * needs a branch in every when here.
 */
package app.fee

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import swap.SwapAmount
import typography.AppTypography

@Composable
fun TransactionFeeRow(
    fee: SwapAmount,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // A percentage is formatted through the percent_string resource, while a star amount is shown
    // as its amount text unchanged; the result is then placed into the fee label below.
    val feeText = when (fee) {
        is SwapAmount.PercentAmount -> stringResource(id = R.string.percent_string, fee.percent)
        is SwapAmount.StarAmount -> fee.amount
    }
    // Only a percentage fee reacts to clicks
    val isEnableClick = fee is SwapAmount.PercentAmount && onClick != null
    // The clickable modifier is always applied but disabled unless isEnableClick holds, so star
    // amounts and rows without a handler never react to taps.
    Row(
        modifier =
            modifier
                .clickable(enabled = isEnableClick, onClick = { onClick?.invoke() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.claim_transaction_transaction_fee, feeText),
            style = AppTypography.body,
            color = AppColors.textPrimary
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The trailing 12 dp glyph shows the fee type: an info icon for the clickable percentage
        // case, and a star image for star amounts.
        when (fee) {
            is SwapAmount.PercentAmount -> {
                Icon(
                    painter = painterResource(R.drawable.ic_empty_info),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = AppColors.iconTint
                )
            }
            is SwapAmount.StarAmount -> {
                Image(
                    painter = painterResource(R.drawable.ic_lstar),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }
}

@Composable
fun SwapTransactionFeeRow(fee: SwapAmount) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.swap_transaction_transaction_fee_title),
            style = AppTypography.body,
            color = AppColors.textPrimary,
        )
        // The weighted spacer takes all leftover width, so the fee value sits at the right edge of
        // the full-width row.
        Spacer(modifier = Modifier.weight(1f))
        when (fee) {
            is SwapAmount.PercentAmount -> {

                Text(
                    text = stringResource(R.string.percent_string, fee.percent),
                    style = AppTypography.body,
                    color = AppColors.textPrimary
                )
            }
            is SwapAmount.StarAmount -> {
                Text(
                    text = fee.amount,
                    style = AppTypography.body,
                    color = AppColors.textPrimary
                )
                // Only star amounts get a 2 dp gap and a star image after the value; percentages
                // show the text alone.
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painter = painterResource(R.drawable.ic_lstar),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }
}
