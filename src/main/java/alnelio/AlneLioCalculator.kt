/*
 * Declares how a swap's amounts, the SOL balance, the token balances and the fee info are turned
 * into a SwapInfoModel that says which fee applies and what is swapped.
 */
package alnelio

import app.wallet.model.WalletBalanceModel
import com.example.englishapp.feature.wallet.data.model.response.AlneLioInfoResponseModel
import currency.Currency
import java.math.BigDecimal
import swap.SwapInfoModel

interface AlneLioCalculator {
    fun calculate(
        amount: BigDecimal,
        amountCurrency: Currency,
        swapAmount: BigDecimal,
        swapAmountCurrency: Currency,
        solBalance: BigDecimal,
        walletBalance: WalletBalanceModel,
        feeInfo: AlneLioInfoResponseModel
    ): SwapInfoModel
}
