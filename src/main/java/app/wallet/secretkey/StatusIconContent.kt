/*
 * Picks the navigation button for a WalletAction, with both buttons sending their clicks to
 * onAction.
 */
package app.wallet.secretkey

import androidx.compose.runtime.Composable
import app.ui.NavigationButton
import org.letmespeak.R
import wallet4.WalletAction

@Composable
private fun StatusIconContent(
    status: WalletAction,
    onAction: () -> Unit,
) {
    when (status) {
        WalletAction.CreateWallet -> NavigationButton(onClick = onAction)
        // CloudBackup swaps the default icon for ic_close_black.
        WalletAction.CloudBackup -> NavigationButton(
            iconRes = R.drawable.ic_close_black,
            onClick = onAction
        )

        else -> {}
    }
}
