/*
 * Turns a wallet transaction event into a status row. TransactionStatus picks colours, an icon, a
 * title and a description from the event's status and operation type, and TransactionCard draws
 * them as a circular icon badge beside the title and description. Only a FAILED status gets the
 * failure styling; every other status, and a null event, is shown as completed.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

private val STATUS_FAILED = WalletOperationStatus.FAILED

@Composable
fun TransactionStatus(event : TransactionEventModel?, modifier: Modifier = Modifier) {
    val isFailed = event?.status == STATUS_FAILED
    // All the visuals are keyed off the single isFailed flag, so the badge, icon and title colour
    // always agree with each other.
    val color = if (isFailed) AppColors.failureAccent else AppColors.successAccent
    val backgroundColor = if (isFailed) AppColors.failureBackground else AppColors.successBackground
    val icon = if (isFailed) R.drawable.ic_error else R.drawable.ic_tick_small
    val title = if (isFailed) stringResource(R.string.wallet_transaction_failed_title) else
        stringResource(R.string.wallet_transaction_completed_title)

    // This is nullable only because event may be null; the failed branch matches event.type
    // without a null case, which is why only the success branch below needs one.
    val walletOperation = event?.type
    // The status is compared inline so that event is known to be non-null in the failed branch.
    val description = if (event?.status == STATUS_FAILED) {
        // In the failure case a Claim uses the claim/collect text, and a PurchaseMarketCharacter
        // gets an empty description under the failure title.
        when (event.type) {
            is WalletOperation.Transfer -> {
                stringResource(R.string.wallet_transaction_send_fail_description)
            }

            is WalletOperation.Swap -> {
                stringResource(R.string.wallet_transaction_swap_fail_description)
            }

            is WalletOperation.Claim -> {
                stringResource(R.string.wallet_transaction_claim_collect_fail_description)
            }

            is WalletOperation.PurchaseMarketCharacter -> {
                ""
            }
        }
    } else {
        when (walletOperation) {
            is WalletOperation.Transfer -> {
                stringResource(R.string.wallet_transaction_send_success_description)
            }

            is WalletOperation.Swap -> {
                stringResource(R.string.wallet_transaction_swap_success_description)
            }

            is WalletOperation.Claim -> {
                stringResource(R.string.wallet_transaction_claim_collect_success_description)
            }

            is WalletOperation.PurchaseMarketCharacter -> {
                ""
            }
            // A null event lands here, so TransactionStatus(null) shows the success colours and
            // tick icon with the transfer success text.
            null -> {
                stringResource(R.string.wallet_transaction_send_success_description)
            }
        }
    }

    return TransactionCard(color,
        backgroundColor,
        icon,
        title,
        description,
        modifier)
}

/**
 * iconTint colours both the badge icon and the title, and backgroundColor fills the 32dp circle
 * behind the centred 20dp icon.
 */
@Composable
fun TransactionCard(
    iconTint: Color,
    backgroundColor: Color,
    icon: Int,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(32.dp).background(backgroundColor, CircleShape)
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(20.dp),
                tint = iconTint
            )
        }

        Spacer(modifier = Modifier.size(12.dp))

        // Neither Text sets maxLines, so a long title or description wraps onto more lines.
        Column {
            Text(
                text = title,
                color = iconTint,
                style = AppTypography.statusTitle
            )

            Text(
                text = description,
                color = AppColors.text,
                style = AppTypography.statusDescription
            )
        }
    }
}
