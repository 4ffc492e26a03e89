/*
 * Works out what buying a character costs and whether the wallet's balances cover it. Escrow fees
 * are fetched first. If the SOL balance covers the SOL fee, the buyer pays only the price;
 * otherwise the token fee is added to the USDC amount due. Amounts are rounded up to two places
 * before formatting.
 */
package app.character.purchase

import character.Character
import purchaseinfo.PurchaseCharacterInfo
import decimal.round
import formatting.AmountFormatter
import app.market.view.RangeShow
import app.wallet4.SolBalanceProvider
import app.wallet5.BalanceRequester
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.math.RoundingMode

internal class GetPurchaseCharacterInfoUseCase(
    private val getBuyingEscrowTxFees: GetBuyingEscrowTxFees,
    private val solBalanceInteractor: SolBalanceProvider,
    private val getWalletBalance: BalanceRequester,
    private val amountFormatter: AmountFormatter
) : PurchaseCharacterInfoProvider {

    override suspend fun loadPurchaseInfo(character: Character): PurchaseCharacterInfo {
        val txFees = getBuyingEscrowTxFees.fetchBuyingEscrowTxFees()
        // A missing SOL fee counts as zero, so any non-negative SOL balance then passes the check
        // below.
        val requiredSolForPurchase = txFees.feeInSol ?: BigDecimal.ZERO
        // scale the raw balance by 1e-9 to compare it in SOL units
        val currentSolBalance = ((solBalanceInteractor.updateSolBalance() ?: 0L).toDouble() * 1e-9).toBigDecimal()
        val solEnough = currentSolBalance >= requiredSolForPurchase
        // Only the first value emitted by the balance flow is used.
        val balance = getWalletBalance.requestBalance().first()
        // For example, a price of 10, a token fee of 0.5 and too little SOL give a required amount
        // of 10.5.
        val requiredAmount = if (solEnough) {
            character.price
        } else {
            character.price + (txFees.feeInToken ?: BigDecimal.ZERO)
        }
        val usdcEnough = balance.usdcAmount >= requiredAmount
        // This is negative when the balance exceeds the required amount; for example, a balance of
        // 12 against 10.5 gives -1.5.
        val usdcMissing = requiredAmount - balance.usdcAmount
        if (character.rangeType == RangeShow.Virtual && usdcEnough) throw IllegalStateException()
        // Rounding is CEILING, so 10.501 is shown as 10.51 and a shortfall is never understated.
        return PurchaseCharacterInfo(
            character = character,
            requiredAmount = amountFormatter.format(requiredAmount.round(2, RoundingMode.CEILING), 6),
            missingAmount = amountFormatter.format(usdcMissing.round(2, RoundingMode.CEILING), 6),
            missingAmountValue = usdcMissing,
            hasEnoughBalance = usdcEnough,
            needPayFee = !solEnough
        )
    }
}
