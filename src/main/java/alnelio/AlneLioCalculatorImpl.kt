/*
 * Works out, for one swap, whether the network fee is paid in SOL or has to come out of LSTAR or
 * USDC tokens, and packs the result into a SwapInfoModel. calculate reads the fee info, takes the
 * SOL or token fee path, then computes the swap amount net of any token fee. The private helpers
 * keep no shared state.
 */
package alnelio

import app.wallet.model.WalletBalanceModel
import chain.ChainConfig
import com.example.englishapp.feature.wallet.data.model.response.AlneLioInfoResponseModel
import currency.Currency
import formatting.AmountFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import org.jetbrains.annotations.VisibleForTesting
import decimal.round
import swap.SwapInfoModel

class AlneLioCalculatorImpl(
    private val amountFormatter: AmountFormatter,
    private val solanaEnvironment: ChainConfig
) : AlneLioCalculator {

    override fun calculate(
        amount: BigDecimal,
        amountCurrency: Currency,
        swapAmount: BigDecimal,
        swapAmountCurrency: Currency,
        solBalance: BigDecimal,
        walletBalance: WalletBalanceModel,
        feeInfo: AlneLioInfoResponseModel
    ): SwapInfoModel {
        // A non-empty openOrdersDepositsInSol list marks a first swap; a null or empty list does
        // not.
        val isFirstTimeTransaction = feeInfo.openOrdersDepositsInSol?.isNotEmpty() == true
        // A missing minimum counts as zero, so the SOL path is then taken for any non-negative
        // balance; e.g. a minimum of 0.002 against a balance of 0.001 switches to token fees.
        val minSol = feeInfo.minimumSolForTxs ?: BigDecimal.ZERO
        // Without enough SOL the network fee has to be paid in tokens
        val withoutSOL = minSol > solBalance
        val feeInTokens = feeInfo.feeForSolzeroInTokens
        // Fees are looked up by the lstarApiKey and usdcApiKey values from ChainConfig; a null map
        // or absent key gives a zero fee.
        val lstarFee = feeInTokens?.get(solanaEnvironment.lstarApiKey) ?: BigDecimal.ZERO
        val usdcFee = feeInTokens?.get(solanaEnvironment.usdcApiKey) ?: BigDecimal.ZERO

        val blockchainFeeModel = if (withoutSOL) {
            getBlockchainFeeWithoutSol(
                amount = amount,
                amountCurrency = amountCurrency,
                walletBalance = walletBalance,
                lstarFee = lstarFee,
                usdcFee = usdcFee
            )
        } else {
            getBlockchainFeeWithSol(minSol)
        }

        val amountWithFee = getAmountWithFee(
            withoutSOL = withoutSOL,
            swapAmount = swapAmount,
            swapAmountCurrency = swapAmountCurrency,
            lstarFee = lstarFee,
            usdcFee = usdcFee
        )
        // swapAmount carries what is left after a token fee, while receiveAmount keeps the
        // unchanged input; gasFee is the chosen fee formatted with six decimals.
        return SwapInfoModel(
            isSwapTx = withoutSOL,
            isFirstSwap = isFirstTimeTransaction,
            feeCurrency = blockchainFeeModel.currency,
            gasFee = amountFormatter.format(
                amount = blockchainFeeModel.fee,
                roundDecimal = 6
            ),
            enoughGasInCurrency = blockchainFeeModel.enoughAmount,
            swapAmount = amountWithFee,
            receiveAmount = swapAmount
        )
    }

    @VisibleForTesting
    private fun getBlockchainFeeWithSol(
        minSol: BigDecimal
    ) = BlockchainFeeModel(
        fee = minSol.round(decimalPrecision = 4, mode = RoundingMode.CEILING),
        currency = Currency.SOL,
        enoughAmount = true
    )

    /**
     * Picks the token that pays the fee when SOL is short. The affordability checks compare the
     * unrounded fees, but the returned fee is the rounded one: LSTAR with precision 0 and DOWN,
     * USDC with precision 4 and CEILING.
     */
    @VisibleForTesting
    private fun getBlockchainFeeWithoutSol(
        amount: BigDecimal,
        amountCurrency: Currency,
        walletBalance: WalletBalanceModel,
        lstarFee: BigDecimal,
        usdcFee: BigDecimal
    ): BlockchainFeeModel {
        val lstarFeeRounded = lstarFee.round(decimalPrecision = 0, mode = RoundingMode.DOWN)
        val usdcFeeRounded = usdcFee.round(decimalPrecision = 4, mode = RoundingMode.CEILING)

        return when (amountCurrency) {
            Currency.LSTAR -> {
                // For an LSTAR trade the fee is first checked against the traded LSTAR amount,
                // then against the wallet's USDC; if neither covers it, LSTAR is reported with
                // enoughAmount false.
                if (lstarFee <= amount) {
                    BlockchainFeeModel(
                        fee = lstarFeeRounded,
                        currency = Currency.LSTAR,
                        enoughAmount = true
                    )
                } else if (usdcFee <= walletBalance.usdcAmount) {
                    BlockchainFeeModel(
                        fee = usdcFeeRounded,
                        currency = Currency.USDC,
                        enoughAmount = true
                    )
                } else {
                    BlockchainFeeModel(
                        fee = lstarFeeRounded,
                        currency = Currency.LSTAR,
                        enoughAmount = false
                    )
                }
            }

            Currency.USDC -> {
                // For a USDC trade the wallet's LSTAR balance is tried before the traded USDC
                // amount, so LSTAR is chosen whenever it covers the fee.
                if (lstarFee <= walletBalance.lstarAmount) {
                    BlockchainFeeModel(
                        fee = lstarFeeRounded,
                        currency = Currency.LSTAR,
                        enoughAmount = true
                    )
                } else if (usdcFee <= amount) {
                    BlockchainFeeModel(
                        fee = usdcFeeRounded,
                        currency = Currency.USDC,
                        enoughAmount = true
                    )
                } else {
                    BlockchainFeeModel(
                        fee = lstarFeeRounded,
                        currency = Currency.LSTAR,
                        enoughAmount = false
                    )
                }
            }

            else -> BlockchainFeeModel(
                fee = lstarFeeRounded,
                currency = Currency.LSTAR,
                enoughAmount = false
            )
        }
    }

    /**
     * With enough SOL the swap amount stays whole; otherwise the matching token fee is subtracted
     * and the result floored at zero, e.g. 5 LSTAR with a fee of 7 gives 0 rather than -2.
     */
    @VisibleForTesting
    private fun getAmountWithFee(
        withoutSOL: Boolean,
        swapAmount: BigDecimal,
        swapAmountCurrency: Currency,
        lstarFee: BigDecimal,
        usdcFee: BigDecimal,
    ): BigDecimal {
        return when {
            withoutSOL -> {
                val amount = when (swapAmountCurrency) {
                    Currency.LSTAR -> swapAmount - lstarFee
                    Currency.USDC -> swapAmount - usdcFee
                    // A SOL swap amount on the token-fee path raises an exception that calculate
                    // does not catch.
                    Currency.SOL -> throw IllegalArgumentException()
                }
                amount.max(BigDecimal.ZERO)
            }

            else -> swapAmount
        }
    }

    /**
     * Holds the outcome of fee selection: the fee amount, the currency it is paid in, and whether
     * the user's funds cover it.
     */
    @VisibleForTesting
    data class BlockchainFeeModel(
        val fee: BigDecimal,
        val currency: Currency,
        val enoughAmount: Boolean
    )
}
