/*
 * Events that ask for a dialog: back up later, confirm deletion, confirm backup for an account, or
 * log in with given scopes.
 */
package app.wallet.secretkey

import com.google.android.gms.common.api.Scope

sealed interface WalletDialogEvent {
    object ShowBackupLaterDialog : WalletDialogEvent
    object ShowDeleteConfirmDialog : WalletDialogEvent
    data class ShowConfirmBackupDialog(val account: String) : WalletDialogEvent
    data class ShowLoginDialog(val isLogin: Boolean, val scopes: List<Scope>) : WalletDialogEvent
}
