/*
 * Declares a suspending source of the fees for a buying escrow transaction.
 */
package app.character.purchase

import com.example.englishapp.feature.wallet.data.model.response.market.BuyingEscrowTxFeesResponseModel

interface GetBuyingEscrowTxFees {

    suspend fun fetchBuyingEscrowTxFees(): BuyingEscrowTxFeesResponseModel
}
