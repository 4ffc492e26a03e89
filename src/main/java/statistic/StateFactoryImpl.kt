/*
 * Turns a wallet, its balances and an lstar-to-USDC rate into display state. A missing wallet
 * gives the empty state. Otherwise the key is shortened, lstar is truncated to a whole number,
 * USDC is truncated to two decimals, and the lstar value in USDC is derived when both a balance
 * and a rate exist. Whether a secret key is present picks the unlocked or the locked variant, and
 * both get the same fields.
 */
package statistic

import formatting.AmountFormatter
import app.keys.KeyShortener
import decimal.round
import app.wallet.model.WalletBalanceModel
import app.wallet.model.WalletModel
import wallet2.Wallet
import java.math.BigDecimal
import java.math.RoundingMode

class StateFactoryImpl(
    private val formatter: KeyShortener,
    private val amountFormatter: AmountFormatter
) : StateFactory {
    override fun create(walletModel: WalletModel?, walletBalance: WalletBalanceModel?, lstarRate: Double?): Wallet {
        if (walletModel == null) {
            return Wallet.EmptyWallet
        }

        val shortenKey = formatter.shortenKey(walletModel.publicKey)
        // A missing balance stays null and shows as empty text rather than zero.
        val lstarAmount = walletBalance?.lstarAmount?.let { lstarAmount ->
            lstarAmount.round(0, RoundingMode.DOWN)
        }
        val usdcAmount = walletBalance?.usdcAmount?.let { usdcAmount ->
            usdcAmount.round(2, RoundingMode.DOWN)
        }

        val formattedStarsBalance = lstarAmount?.let { amountFormatter.format(it, 0) } ?: ""

        val starsToUsdc = lstarAmount?.let { amount ->
            lstarRate?.let {
                // Going through the rate's string keeps binary floating-point noise out of the
                // BigDecimal. Example: 1234 lstar at 0.015 gives 18.51, which is then truncated to
                // 18.
                val usdcAmount = amount.multiply(BigDecimal(it.toString()))
                usdcAmount.round(0, RoundingMode.DOWN)
            }
        }

        val formattedStarsToUsdc = starsToUsdc?.let { amountFormatter.format(it, 0) } ?: ""

        val formattedUsdcAmount = usdcAmount?.let { amountFormatter.format(it, 2) } ?: ""

        // Numeric copy of the converted value, which is 0.0 when the balance or the rate is
        // missing.
        val starsToUsdcValue = starsToUsdc?.toDouble() ?: 0.0

        return if (walletModel.hasSecretKey) {
            Wallet.UnlockedWallet(
                publicKey = shortenKey,
                totalStars = formattedStarsBalance,
                usdcTotalStars = formattedStarsToUsdc,
                usdcTotalStarsValue = starsToUsdcValue,
                usdc = formattedUsdcAmount
            )
        } else {
            Wallet.LocketWallet(
                publicKey = shortenKey,
                totalStars = formattedStarsBalance,
                usdcTotalStars = formattedStarsToUsdc,
                usdcTotalStarsValue = starsToUsdcValue,
                usdc = formattedUsdcAmount
            )
        }
    }
}
