/*
 * Renders the transaction status block. A FAILED event switches the icon, the title colour and the
 * description to their error versions. Any other status, or a null event, shows a progress
 * indicator and the progress description. The caller supplies the title, and button clicks go to
 * onButtonClick.
 */
package app.fragments2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ErrorIcon
import app.ui.linearProgress
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import org.letmespeak.R

@Composable
fun TransactionResult(
    title: String,
    event: TransactionEventModel?,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    // A null event is never equal to FAILED, so it is treated as in progress.
    val isError = event?.status == WalletOperationStatus.FAILED
    val textColor = if (isError) AppColors.error else AppColors.text
    val description = if (isError) {
        stringResource(R.string.transaction_error_description)
    } else {
        stringResource(R.string.transaction_progress_description)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isError) {
            ErrorIcon()
        } else {
            linearProgress(
                modifier = Modifier.size(40.dp)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = title,
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTypography.titleLarge,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The description keeps the normal text colour even on error, because only the title takes
        // the error colour.
        Text(
            text = description,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyMedium,
        )

        Spacer(modifier = Modifier.height(28.dp))

        // The label is the error button string in both states, so the button always looks the same
        // and only the surrounding content changes.
        ToggleButton(
            textRes = R.string.transaction_error_button,
            onClick = onButtonClick,
        )
    }
}
