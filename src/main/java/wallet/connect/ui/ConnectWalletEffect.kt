/*
 * One-off effects for the connect-wallet flow: dismissal, no backup for an account, or a login
 * dialog with its scopes.
 */
package wallet.connect.ui

import com.google.android.gms.common.api.Scope

sealed interface ConnectWalletEffect {
    object Dismissed : ConnectWalletEffect
    data class NoBackupFound(val account: String) : ConnectWalletEffect
    data class ShowLoginDialog(val isLogin: Boolean, val scopes: List<Scope>) : ConnectWalletEffect
}
