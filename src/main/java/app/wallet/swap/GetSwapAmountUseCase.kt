/*
 * Contract for fetching a swap quote for an amount between two currencies under a given trade
 * type.
 */
package app.wallet.swap

import com.example.englishapp.feature.wallet.data.model.response.GetSwapAmountResponseModel
import currency.Currency
import trade.mode.TradeType
import java.math.BigDecimal

interface GetSwapAmountUseCase {
    suspend fun getSwapAmount(
        amount: BigDecimal,
        fromCurrency: Currency,
        toCurrency: Currency,
        tradeType: TradeType
    ): GetSwapAmountResponseModel
}
