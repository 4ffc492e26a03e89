/*
 * Reducer that clears backupFileId and leaves every other field of the state unchanged.
 */
package app.wallet.secretkey

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object BackupDeletedReducer : (SimpleContext<WalletSecretKeyState>) -> WalletSecretKeyState {
    override fun invoke(p1: SimpleContext<WalletSecretKeyState>): WalletSecretKeyState {
        return p1.state.copy(backupFileId = null)
    }
}
