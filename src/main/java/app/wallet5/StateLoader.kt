/*
 * A suspending call with no arguments that returns a WalletModel, which may be null.
 */
package app.wallet5

import app.wallet.model.WalletModel

interface StateLoader {

    suspend fun loadState(): WalletModel?
}
