package app.character.purchase

import dispatchers.DispatcherProvider
import app.wallet.solana.WalletApi
import com.example.englishapp.feature.wallet.data.model.response.market.BuyingEscrowTxFeesResponseModel
import kotlinx.coroutines.withContext

/**
 * Get buying escrow transaction fees use case.
 * Pure data fetching - no business logic.
 */
class GetBuyingEscrowTxFeesUseCase(
    private val cryptoRepository: WalletApi,
    private val dispatcherProvider: DispatcherProvider
) : GetBuyingEscrowTxFees {

    /**
     * Runs on the io dispatcher, so callers may invoke it from any context.
     */
    override suspend fun fetchBuyingEscrowTxFees() = withContext(dispatcherProvider.io) {
        cryptoRepository.getBuyingEscrowTxFees() ?: BuyingEscrowTxFeesResponseModel()
    }
}
