package alnelio

import app.wallet.model.WalletBalanceModel
import chain.ChainConfig
import com.example.englishapp.feature.wallet.data.model.response.AlneLioInfoResponseModel
import currency.Currency
import formatting.AmountFormatter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The swap's network fee: in SOL while the wallet holds enough, else in the token that covers it, taken off what is received. */
class AlneLioCalculatorTest {
    private val chain = object : ChainConfig {
        override val lstarApiKey = "lstar"
        override val usdcApiKey = "usdc"
        override val token = "token"
        override val rpcUrl = "rpc"
    }
    private val calculator = AlneLioCalculatorImpl(AmountFormatter(), chain)
    private val fees = AlneLioInfoResponseModel(
        minimumSolForTxs = BigDecimal("0.003"),
        feeForSolzeroInTokens = mapOf("lstar" to BigDecimal("0.5"), "usdc" to BigDecimal("0.5")),
    )

    private fun swap(amount: String, sol: String, usdcHeld: String) = calculator.calculate(
        BigDecimal(amount), Currency.LSTAR, BigDecimal("4.925"), Currency.USDC, BigDecimal(sol),
        WalletBalanceModel(BigDecimal(150), BigDecimal(usdcHeld), null, null), fees,
    )

    @Test
    fun enoughSolPaysTheFeeInSol() {
        val info = swap("100", sol = "0.01", usdcHeld = "0")
        assertEquals(Currency.SOL, info.feeCurrency)
        assertEquals(false, info.isSwapTx)
        assertEquals(0, BigDecimal("4.925").compareTo(info.swapAmount))
    }

    @Test
    fun withoutSolTheFeeIsPaidInTokensAndTakenOffTheReceivedAmount() {
        val lstarFee = swap("100", sol = "0", usdcHeld = "0")
        assertEquals(Currency.LSTAR to true, lstarFee.feeCurrency to lstarFee.enoughGasInCurrency)
        assertEquals(0, BigDecimal("4.425").compareTo(lstarFee.swapAmount))
        // An amount below the LSTAR fee moves the fee to USDC when the wallet holds it, else nothing covers it.
        val usdcFee = swap("0.2", sol = "0", usdcHeld = "1")
        assertEquals(Currency.USDC to true, usdcFee.feeCurrency to usdcFee.enoughGasInCurrency)
        val uncovered = swap("0.2", sol = "0", usdcHeld = "0")
        assertEquals(Currency.LSTAR to false, uncovered.feeCurrency to uncovered.enoughGasInCurrency)
    }
}
