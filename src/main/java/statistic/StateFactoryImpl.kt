package statistic

import formatting.AmountFormatter
import app.keys.KeyShortener
import rounding.DecimalRounding
import app.wallet.model.WalletBalanceModel
import app.wallet.model.WalletModel
import wallet2.BlitzWalletUIState
import java.math.BigDecimal
import java.math.RoundingMode

class StateFactoryImpl(
    private val formatter: KeyShortener,
    private val amountFormatter: AmountFormatter
) : StateFactory {
    override fun create(walletModel: WalletModel?, walletBalance: WalletBalanceModel?, lstarRate: Double?): BlitzWalletUIState {
        // Without a wallet nothing else is read, whatever the balance or rate.
        if (walletModel == null) {
            return BlitzWalletUIState.EmptyWallet
        }

        val shortenKey = formatter.shortenKey(walletModel.publicKey)
        // Stars are cut to whole units and USDC to two decimals, e.g. 5.678 becomes 5.67.
        val lstarAmount = walletBalance?.lstarAmount?.let { lstarAmount ->
            DecimalRounding(lstarAmount, 0, RoundingMode.DOWN)
        }
        val usdcAmount = walletBalance?.usdcAmount?.let { usdcAmount ->
            DecimalRounding(usdcAmount, 2, RoundingMode.DOWN)
        }

        // Missing balances are shown as empty text, not as zero.
        val formattedStarsBalance = lstarAmount?.let { amountFormatter.format(it) } ?: ""

        // Needs both a balance and a rate, e.g. 1000 stars at 0.015 gives 15.
        val starsToUsdc = lstarAmount?.let { amount ->
            lstarRate?.let {
                // Building from toString() uses the Double's shortest decimal form, so 0.1
                // multiplies as exactly 0.1.
                val usdcAmount = amount.multiply(BigDecimal(it.toString()))
                DecimalRounding(usdcAmount, 0, RoundingMode.DOWN)
            }
        }

        val formattedStarsToUsdc = starsToUsdc?.let { amountFormatter.format(it) } ?: ""

        val formattedUsdcAmount = usdcAmount?.let { amountFormatter.format(it) } ?: ""

        // Unlike the text, a missing conversion becomes 0.0 here.
        val starsToUsdcValue = starsToUsdc?.toDouble() ?: 0.0

        // Only the secret-key flag picks between the two states; their fields are identical.
        return if (walletModel.hasSecretKey) {
            BlitzWalletUIState.UnlockedWallet(
                publicKey = shortenKey,
                starsAmount = formattedStarsBalance,
                starsToUsdcAmount = formattedStarsToUsdc,
                starsToUsdcAmountValue = starsToUsdcValue,
                usdcAmount = formattedUsdcAmount
            )
        } else {
            BlitzWalletUIState.LocketWallet(
                publicKey = shortenKey,
                starsAmount = formattedStarsBalance,
                starsToUsdcAmount = formattedStarsToUsdc,
                starsToUsdcAmountValue = starsToUsdcValue,
                usdcAmount = formattedUsdcAmount
            )
        }
    }
}
