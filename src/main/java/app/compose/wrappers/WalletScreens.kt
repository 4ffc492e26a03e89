/*
 * Draws a wallet card: a header with a title, an optional transaction status line and an action
 * button chosen by wallet variant, above a bottom row with either an add-wallet link or two
 * balance cards. WalletState passes the fields of a WalletCardState into WalletCard. WalletCard
 * branches on the Wallet type twice, once for the header button and once for the bottom row.
 * TransactionFailed and TransactionProcessing are small clickable status rows, and WalletCard
 * wires both to the same onTransactionClick callback. No state is held here, so each recomposition
 * redraws from the parameters passed in.
 */
package app.compose.wrappers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.IconLabel
import androidx.compose.material3.CircularProgressIndicator
import app.ui.RoundedPanel
import app.ui.SizeOption
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R
import wallet2.Wallet
import app.currency.UsdFormatter

/**
 * Text and icon sit in one clickable row, so a tap on either runs onClick; the icon has a null
 * content description, so accessibility services read only the title text.
 */
@Composable
fun TransactionFailed(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.wallet_transaction_failed_title),
            color = AppColors.statusContent,
            style = AppTypography.statusLabel
        )
        Spacer(Modifier.width(2.dp))
        Icon(
            painterResource(R.drawable.ic_empty_info),
            null,
            Modifier.size(10.dp),
            tint = AppColors.statusContent
        )
    }
}


/**
 * Uses the same layout as TransactionFailed, with a progress indicator in place of the info icon;
 * with no progress value given it spins indefinitely, and the 1dp stroke keeps it legible at 10dp.
 */
@Composable
fun TransactionProcessing(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.wallet_transaction_processing_title),
            color = AppColors.statusContent,
            style = AppTypography.statusLabel
        )
        Spacer(Modifier.width(2.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(10.dp),
            strokeWidth = 1.dp,
            color = AppColors.statusContent
        )
    }
}


/**
 * Only forwards the screen state's wallet fields and callbacks, so every flag and handler comes
 * from WalletCardState.
 */
@Composable
fun WalletState(
    state: WalletCardState,
    modifier: Modifier = Modifier
) {
    WalletCard(
        walletState = state.walletState,
        modifier = modifier,
        showTransactionProcessing = state.showProcessing,
        showTransactionFailed = state.showFailed,
        onTransactionClick = state.onTransactionClick,
        onUnlockWalletClick = state.onUnlockWalletClick,
        addWalletClick = state.addWalletClick,
        onUnlockedWalletActionClick = state.onUnlockedWalletActionClick
    )
}

/**
 * Both status flags default to false, so callers that omit them get no status line under the
 * title.
 */
@Composable
fun WalletCard(
    walletState: Wallet,
    modifier: Modifier = Modifier,
    showTransactionProcessing: Boolean = false,
    showTransactionFailed: Boolean = false,
    onTransactionClick: () -> Unit,
    onUnlockWalletClick: () -> Unit,
    addWalletClick: () -> Unit,
    onUnlockedWalletActionClick: () -> Unit,
) {

    ContentPanel(
        color = AppColors.walletCardBackground,
        iconResId = R.drawable.ic_profile_wallet_mask_group,
        modifier = modifier,
    ) {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
            ) {
                // The 20dp left spacer and the 20dp top padding below set the header inset; the
                // header's right side uses 16dp top padding and a 16dp trailing spacer.
                Spacer(Modifier.width(20.dp))
                Column(
                    modifier = Modifier.weight(1f)
                        .padding(top = 20.dp)
                ) {
                    showText(stringResource(R.string.profile_wallet_my_wallet_title))
                    Spacer(Modifier.height(2.dp))
                    // The failed row takes precedence: if showTransactionFailed and
                    // showTransactionProcessing are both true, only TransactionFailed appears; if
                    // both are false, nothing is drawn under the title.
                    if (showTransactionFailed) TransactionFailed(onTransactionClick)
                    else if (showTransactionProcessing) TransactionProcessing(onTransactionClick)
                }
                Spacer(Modifier.width(4.dp))
                Row(
                    modifier = Modifier
                        .padding(top=16.dp)
                ) {
                    // EmptyWallet gets no button here because its bottom row already offers
                    // add-wallet; LocketWallet gets the reconnect button wired to
                    // onUnlockWalletClick, and UnlockedWallet gets the actions button.
                    when (walletState) {
                        is Wallet.EmptyWallet -> {}
                        is Wallet.LocketWallet -> {
                            RoundedPanel(
                                size = SizeOption.Large,
                                text = stringResource(R.string.profile_wallet_reconnect_wallet_button),
                                radius = 24.dp,
                                onClick = onUnlockWalletClick
                            )
                        }
                        is Wallet.UnlockedWallet -> {
                            RoundedPanel(
                                size = SizeOption.Large,
                                text = stringResource(R.string.profile_actions_button),
                                radius = 24.dp,
                                onClick = onUnlockedWalletActionClick
                            )
                        }
                    }
                }
                Spacer(Modifier.width(16.dp))
            }
            // Takes the leftover height in the column, so the balance row is pushed toward the
            // bottom whenever the panel gives the column more height than its content needs.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                when (walletState) {
                    is Wallet.EmptyWallet -> {
                        IconLabel(
                            textRes = R.string.profile_wallet_add_wallet_button,
                            onClick = addWalletClick,
                        )
                    }
                    else -> {
                        // Each balance field is read from whichever of the two non-empty variants
                        // is present; any other variant, or a null field, falls back to an empty
                        // string.
                        val totalStars = when (walletState) {
                            is Wallet.UnlockedWallet -> walletState.totalStars
                            is Wallet.LocketWallet -> walletState.totalStars
                            else -> null
                        } ?: ""
                        val usdcTotalStars = when (walletState) {
                            is Wallet.UnlockedWallet -> walletState.usdcTotalStars
                            is Wallet.LocketWallet -> walletState.usdcTotalStars
                            else -> null
                        } ?: ""
                        // The numeric USD value falls back to 0 rather than an empty string; it
                        // goes to UsdFormatter.formatUsd together with the text from
                        // usdcTotalStars.
                        val usdcTotalStarsValue = when (walletState) {
                            is Wallet.UnlockedWallet -> walletState.usdcTotalStarsValue
                            is Wallet.LocketWallet -> walletState.usdcTotalStarsValue
                            else -> null
                        } ?: 0

                        // The first card shows the stars total as its main text, with the
                        // formatted USD amount as its secondary line.
                        BalanceCard(
                            totalStars,
                            UsdFormatter.formatUsd(usdcTotalStars, usdcTotalStarsValue),
                        )
                        Spacer(Modifier.width(16.dp))
                        val usdc = when (walletState) {
                            is Wallet.UnlockedWallet -> walletState.usdc
                            is Wallet.LocketWallet -> walletState.usdc
                            else -> null
                        } ?: ""
                        // The second card shows the USDC balance, with the USDC label string and
                        // the USDC icon as its secondary line.
                        BalanceCard(
                            usdc,
                            stringResource(R.string.usdc),
                            icon = R.drawable.ic_usdc
                        )
                    }
                }
            }
            // Bottom spacing of 20dp keeps the balance row off the panel edge, matching the 20dp
            // horizontal padding of that row.
            Spacer(Modifier.height(20.dp))
        }
    }
}
