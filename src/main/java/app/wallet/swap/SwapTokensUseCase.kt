/*
 * Contract for swapping tokens between two currencies, taking a fee token and a sell-all flag and
 * returning a String.
 */
package app.wallet.swap

import currency.Currency
import trade.mode.TradeType
import java.math.BigDecimal

interface SwapTokensUseCase {
    suspend fun swapTokens(
        amount: BigDecimal,
        receiveAmount: BigDecimal,
        fromCurrency: Currency,
        toCurrency: Currency,
        tradeType: TradeType,
        isSellAll: Boolean,
        feeToken: Currency
    ): String
}
