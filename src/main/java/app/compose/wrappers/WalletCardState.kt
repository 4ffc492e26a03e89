package app.compose.wrappers

import wallet2.Wallet

/**
 * What the profile's wallet card shows and where its taps go.
 */
data class WalletCardState(
    val walletState: Wallet,
    val showProcessing: Boolean,
    val showFailed: Boolean,
    val onTransactionClick: () -> Unit,
    val onUnlockWalletClick: () -> Unit,
    val addWalletClick: () -> Unit,
    val onUnlockedWalletActionClick: () -> Unit,
)
