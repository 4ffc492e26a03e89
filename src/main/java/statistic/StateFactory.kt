/*
 * Contract for building wallet display state from an optional wallet, balance and rate.
 */
package statistic

import app.wallet.model.WalletBalanceModel
import app.wallet.model.WalletModel
import wallet2.Wallet

interface StateFactory {
    fun create(walletModel: WalletModel?, walletBalance: WalletBalanceModel?, lstarRate: Double?): Wallet
}
