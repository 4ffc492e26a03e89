/*
 * Converts a stream of wallet balances into Wallet values for a downstream collector. Each balance
 * is combined with a fixed wallet snapshot and an LSTAR price.
 */
package app.profile

import app.wallet.model.WalletBalanceModel
import app.wallet.model.WalletModel
import com.example.englishapp.feature.profile.view.ProfileViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import wallet2.Wallet

internal class PriceMappingCollector(
    private val downstreamCollector: FlowCollector<Wallet>,
    private val viewModel: ProfileViewModel,
    private val walletSnapshot: WalletModel,
    private val priceMapper: Deferred<Double?>
) : FlowCollector<WalletBalanceModel?> {

    /**
     * A null balance is passed on as it is, so a wallet can still be built before any balance
     * arrives.
     */
    override suspend fun emit(value: WalletBalanceModel?) {
        downstreamCollector.emit(
            viewModel.walletUIConverter.create(
                walletModel = walletSnapshot,
                walletBalance = value,
                lstarRate = priceMapper.await()
            )
        )
    }
}
