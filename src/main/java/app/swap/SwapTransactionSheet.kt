/*
 * Builds the swap bottom sheet in Compose, from title through the pay field, a switch row, the
 * receive field, the rate, optional fee rows and the action button. The sheet holds no state;
 * amounts live in the AmountTextFieldState objects passed in. Caller flags pick the button label
 * and whether it is enabled, and taps go to the two callbacks. Each helper composable lays out one
 * row that starts with a label.
 */
package app.swap

import app.amount.AmountTextFieldState
import app.amount.StatefulTextField
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppBottomSheetContainer
import app.ui.ToggleButton
import currency.Currency
import currencyformat.formatFee
import app.fee.SwapTransactionFeeRow
import org.letmespeak.R
import colors.AppColors
import swap.SwapAmount
import swap.SwapInfoModel
import typography.AppTypography

/**
 * The swap fee row needs a non-null swapAmount, and the blockchain fee row needs both a non-null
 * swapInfo and showFee.
 */
@Composable
fun SwapTransactionSheet(
    payAmountState: AmountTextFieldState,
    receiveAmountState: AmountTextFieldState,
    swapAmount: SwapAmount?,
    swapInfo: SwapInfoModel?,
    isLoading: Boolean,
    showTitle: Boolean,
    showFee: Boolean,
    modifier: Modifier = Modifier,
    exchangeRate: String,
    onSwapAmountsClick: () -> Unit,
    onSwapClick: () -> Unit
) {
    // showTitle is checked first, so it wins over isLoading; showTitle=false with isLoading=true
    // gives the loading label, and both false give the insufficient-funds label.
    val buttonTextRes = when {
        showTitle -> R.string.swap_transaction_title
        isLoading -> R.string.swap_transaction_button_loading
        else -> R.string.swap_transaction_insufficient_funds_error
    }

    AppBottomSheetContainer(modifier = modifier) {
        Text(text = stringResource(R.string.swap_transaction_title), color = AppColors.textPrimary, style = AppTypography.title)

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.swap_transaction_you_pay_description),
            color = AppColors.textPrimary,
            style = AppTypography.body
        )

        Spacer(modifier = Modifier.height(8.dp))
        
        StatefulTextField(
            state = payAmountState,
            modifier = Modifier.fillMaxWidth()
        )

        // The switch row sits between the two fields and also carries the you-receive label for
        // the field below it.
        SwapAmountsSwitch(onSwapAmountsClick)

        StatefulTextField(
            state = receiveAmountState,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The rate string is shown verbatim, so the caller formats it.
        ExchangeRateSection(exchangeRate)
        
        // Transaction fee information
        if (swapAmount != null) {
            Spacer(modifier = Modifier.height(8.dp))
            SwapTransactionFeeRow(
                fee = swapAmount
            )
        }
        
        // Blockchain fee row (only shown when showFee is set)
        swapInfo?.takeIf { showFee }?.let { swapInfo ->
            Spacer(modifier = Modifier.height(8.dp))
            // gasFee is a String here and is formatted together with feeCurrency by formatFee.
            BlockchainFeeSection(
                feeCurrency = swapInfo.feeCurrency,
                feeText = swapInfo.gasFee
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // Enabled uses the same flag that picks the swap label, so the loading and
        // insufficient-funds labels always appear on a disabled button.
        ToggleButton(
            textRes = buttonTextRes,
            enabled = showTitle,
            onClick = onSwapClick
        )
    }
}

/**
 * Shows the one-time blockchain fee label on the left and the currency-formatted fee on the right.
 */
@Composable
fun BlockchainFeeSection(
    feeText: String,
    feeCurrency: Currency,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.swap_transaction_one_time_blockchain_fee_title),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        // The weighted spacer takes all free width, pushing the fee text to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier,
            text = formatFee(
                currency = feeCurrency,
                feeAmount = feeText
            ),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
    }
}

@Composable
fun ExchangeRateSection(
    exchangeRate: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.swap_transaction_exchange_rate_title),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        // As in the fee row, the spacer pushes the rate to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = exchangeRate,
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
    }
}

/**
 * The tap only calls onClick; the caller decides how the amounts are exchanged.
 */
@Composable
fun SwapAmountsSwitch(
    onClick: () -> Unit
){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label and the trailing spacer both weigh 1, so they split the free width evenly and
        // the 44 dp icon ends up centred in the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.swap_transaction_you_receive_description),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        // clickable precedes padding, so the tap area includes the padding: 20 + 2 × 12 = 44 dp
        // square.
        Icon(
            painter = painterResource(id = R.drawable.ic_vertical_swap),
            modifier = Modifier
                .clickable( onClick = onClick)
                .padding(12.dp)
                .size(20.dp),
            tint = AppColors.textPrimary,
            contentDescription = null
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
