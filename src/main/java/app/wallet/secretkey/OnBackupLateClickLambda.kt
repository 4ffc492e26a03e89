/*
 * Orbit intent body for the late-backup click: it leaves state unchanged and posts the
 * ShowDeleteConfirmDialog side effect to the screen.
 */
package app.wallet.secretkey

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class OnBackupLateClickLambda : suspend (SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WalletSecretKeyState, WalletDialogEvent>) {
        store.postSideEffect(WalletDialogEvent.ShowDeleteConfirmDialog)
    }
}
