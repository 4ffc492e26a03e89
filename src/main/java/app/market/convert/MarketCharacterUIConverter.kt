/*
 * Turns market listing responses into display-ready Character models, choosing per listing whether
 * its daily earning range is shown as the real figure or as a configured virtual figure chosen by
 * rarity. convert maps each response through innerConvert. innerConvert first calls
 * resolveRangeType, which reads the active wallet's USDC balance, and then builds the price text,
 * earning text and range text from the config's currencies and live exchange rates. The converter
 * keeps no state of its own, so each call re-reads the wallet balance and the rates.
 */
package app.market.convert

import app.market.view.MarketViewConfigModel
import app.market.view.RangeShow
import app.market.view.RangeVisual
import app.wallet.model.WalletBalanceModel
import app.wallet5.BalanceFlowProvider
import app.wallet5.StateLoader
import com.example.englishapp.feature.market.data.model.MarketViewVirtualRangeModel
import com.example.englishapp.feature.wallet.data.model.response.market.DailyEarningResponseModel
import com.example.englishapp.feature.wallet.data.model.response.market.MarketCharacterResponseModel
import currency.Currency
import decimal.round
import exchangerate.CryptoRateConverter
import formatting.AmountFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.first
import org.jetbrains.annotations.VisibleForTesting
import character.Character

/**
 * The rate converter, wallet state loader and balance provider are read during conversion; the two
 * formatters only turn numbers into strings.
 */
class MarketCharacterUIConverter(
    private val amountFormatter: AmountFormatter,
    private val characterFormatter: CharacterFormatter,
    private val getCurrencyPrice: CryptoRateConverter,
    private val getActiveWallet: StateLoader,
    private val getWalletBalance: BalanceFlowProvider,
) : CharacterConverter {

    override suspend fun convert(
        list: List<MarketCharacterResponseModel>,
        config: MarketViewConfigModel,
    ): List<Character> {
        // Items are converted one at a time in list order, each suspending for its own wallet and
        // rate lookups.
        return list.map {
            innerConvert(it, config)
        }
    }

    @VisibleForTesting
    suspend fun innerConvert(
        response: MarketCharacterResponseModel,
        config: MarketViewConfigModel,
    ): Character {
        // A listing with no price is treated as zero, which formats as a zero price and sends the
        // balance check below down the Virtual path.
        val price = response.price ?: BigDecimal.ZERO
        val rangeType = resolveRangeType(response, config)

        // Holds the numeric (min, max) pair behind dailyMin, dailyMax and the range text; it stays
        // null when the listing has no dailyEarning, even on the virtual path.
        val dailyEarningRange = when {
            response.properties?.dailyEarning == null -> null
            rangeType == RangeShow.Real -> {
                getDailyEarningRange(response.properties.dailyEarning, config)
            }

            else -> {
                // in case of Virtual RangeShow
                val rarity = response.properties?.rarity ?: 0
                // A missing rarity falls back to 0, so it matches only a virtual range configured
                // for rarity 0.
                val virtualRange = virtualRangeFor(rarity, config)
                if (virtualRange != null) {
                    virtualRange.min.round(2, RoundingMode.CEILING) to virtualRange.max.round(2, RoundingMode.CEILING)
                } else {
                    null
                }
            }
        }

        val priceTextInCurrency = getListPriceText(price, config)

        val characterId = response.id.orEmpty()
        val characterSellerId = response.seller.orEmpty()
        val characterVault = response.nftVault.orEmpty()
        val sellerReceiveAccount = response.sellerReceiveAccount.orEmpty()
        val mintId = response.mint.orEmpty()

        val priceText = amountFormatter.format(
            amount = price,
            roundDecimal = 6,
        )

        // Independent of the chosen range type: this text is built whenever the listing has a
        // dailyEarning with a non-null min, rounded with zero places, and its currency below is
        // always LSTAR.
        val earningText = response.properties?.dailyEarning?.let { earning ->
            earning.min?.let { min ->
                val roundedMin = min.round(0, RoundingMode.CEILING)
                val roundedMax = earning.max.round(0, RoundingMode.CEILING)
                characterFormatter.formatRange(roundedMin, roundedMax)
            }
        }.orEmpty()

        val virtualRangeText = dailyEarningRange?.let { range ->
            val (earnMin, earnMax) = range
            when {
                // MinMax shows both ends; any other visual shows only the upper bound.
                config.rangeVisual == RangeVisual.MinMax -> characterFormatter.formatRange(earnMin, earnMax)
                else -> characterFormatter.formatSingle(earnMax)
            }
        }.orEmpty()

        val rangeCurrency = when {
            // Virtual listings use the currency of their rarity's virtual range, or earnCurrency
            // if that range has none; Real listings use earnCurrency, the same currency
            // getDailyEarningRange converted into.
            rangeType != RangeShow.Real -> {
                val rarity = response.properties?.rarity ?: 0
                virtualRangeFor(rarity, config)?.currency ?: config.earnCurrency
            }

            else -> config.earnCurrency
        }

        return Character(
            id = characterId,
            sellerId = characterSellerId,
            nftVault = characterVault,
            nftPriceVault = sellerReceiveAccount,
            mint = mintId,
            price = price,
            priceText = priceText,
            priceCurrency = Currency.USDC,
            earningText = earningText,
            earningCurrency = Currency.LSTAR,
            properties = response.properties,
            nft = response.nft,
            virtualRange = virtualRangeText,
            virtualRangeCurrency = rangeCurrency,
            priceTextInCurrency = priceTextInCurrency,
            priceCurrencyFromConfig = config.priceCurrency,
            rangeType = rangeType,
            dailyMin = dailyEarningRange?.first ?: BigDecimal.ZERO,
            dailyMax = dailyEarningRange?.second ?: BigDecimal.ZERO,
        )
    }

/** private */
// TODO: refactor this method
//  It has 4 results:
//  1) RangeShow.Real returns immediately
//  2) RangeShow.Virtual
//  2.1) There is no range - RangeShow.Real returns
//  2.2.1) There is range - balance or price is empty
//  2.2.2) There is range - balance < price
//  2.3) There is range - balance >= price    returns RangeShow.Real
//  And real logic are in internal lines.
//  The code more like puzzle than natural logic
@VisibleForTesting
    suspend fun resolveRangeType(
        response: MarketCharacterResponseModel,
        config: MarketViewConfigModel,
    ): RangeShow {
        // When the config asks for Real, neither the wallet nor the rarity is consulted.
        if (config.rangeShow == RangeShow.Real) {
            return RangeShow.Real
        }

        val rarity = response.properties?.rarity ?: 0
        // Without a virtual range for this rarity there is nothing virtual to show, so the balance
        // is not read.
        virtualRangeFor(rarity, config) ?: return RangeShow.Real
        val walletBalanceModel = getWalletBalance()

        // Example: a balance of 40 USDC and a price of 50 give Virtual, and a balance of 50 or
        // more gives Real; having no active wallet or no price also gives Virtual.
        return if (walletBalanceModel == null || response.price == null || walletBalanceModel.usdcAmount < response.price) {
            RangeShow.Virtual
        } else {
            RangeShow.Real
        }
    }

@VisibleForTesting
    suspend fun getListPriceText(price: BigDecimal, config: MarketViewConfigModel): String {
        return when (config.priceCurrency) {
            Currency.USDC -> amountFormatter.format(
                amount = price,
                roundDecimal = 6
            )
            Currency.LSTAR -> {
                // The price is multiplied by the reciprocal of the LSTAR-to-USDC rate, sent
                // through Double and its string form into BigDecimal.
                val usdcToLstar = getCurrencyPrice.convert(Currency.LSTAR, Currency.USDC)!!.toDouble()
                val lstarToUsdc = 1 / usdcToLstar
                val usdcAmount = price.multiply(BigDecimal(lstarToUsdc.toString()))

                val round1 = usdcAmount.round(0, RoundingMode.CEILING)
                // keep whole hundreds only
                val round2 = round1.toInt() / 100 * 100

                amountFormatter.format(
                    amount = round2.toBigDecimal(),
                    roundDecimal = 6
                )
            }
            Currency.SOL -> {
                val usdcToSolana = getCurrencyPrice.convert(Currency.SOL, Currency.USDC)!!.toDouble()
                val solanaToUsdc = 1 / usdcToSolana
                val usdcAmount = price.multiply(BigDecimal(solanaToUsdc.toString()))
                // A 5% markup is applied after conversion: with a SOL rate of 100 and a price of
                // 50, 50 × 0.01 = 0.5, times 1.05 = 0.525, and rounding up to two places gives
                // 0.53.
                val result = usdcAmount.multiply(BigDecimal(1.05.toString()))

                var abc = result.round(2, RoundingMode.CEILING)
                amountFormatter.format(
                    amount = abc,
                    roundDecimal = 6
                )
            }
        }
    }

@VisibleForTesting
    suspend fun getDailyEarningRange(
        dailyEarningRange: DailyEarningResponseModel,
        config: MarketViewConfigModel,
    ): Pair<BigDecimal, BigDecimal> {

        return when (config.earnCurrency) {
            Currency.LSTAR -> {
                // In LSTAR the bounds are only rounded up, with no rate lookup.
                val minRange = dailyEarningRange.min.round(0, RoundingMode.CEILING)
                val maxRange = dailyEarningRange.max.round(0, RoundingMode.CEILING)
                minRange to maxRange
            }

            Currency.USDC -> {
                // Inside this branch earnCurrency is USDC, so both bounds are multiplied by the
                // LSTAR-to-USDC rate.
                val usdToEarn = getCurrencyPrice.convert(Currency.LSTAR, config.earnCurrency)!!.toDouble()

                val usdSellRateDecimal = BigDecimal(usdToEarn.toString())

                val minUsdRange = dailyEarningRange.min.times(usdSellRateDecimal)
                val maxUsdRange = dailyEarningRange.max.times(usdSellRateDecimal)

                minUsdRange.round(2, RoundingMode.CEILING) to
                        maxUsdRange.round(2, RoundingMode.CEILING)
            }

            Currency.SOL -> {

                val usdToEarn = getCurrencyPrice.convert(Currency.LSTAR, Currency.USDC)!!.toDouble()
                val earnToUsd = getCurrencyPrice.convert(Currency.SOL, Currency.USDC)!!.toDouble()
                // The SOL rate is inverted so that it can be combined with the LSTAR rate.
                val solToEarn = 1 / earnToUsd

                // Example: an LSTAR rate of 0.02 and a SOL rate of 100 give 0.02 × 0.01 = 0.0002,
                // so a minimum of 500 becomes 0.1.
                val solSellRateDecimal = BigDecimal((usdToEarn * solToEarn).toString())

                val minUsdRange = dailyEarningRange.min.times(solSellRateDecimal)
                val maxUsdRange = dailyEarningRange.max.times(solSellRateDecimal)

                minUsdRange.round(2, RoundingMode.CEILING) to
                        maxUsdRange.round(2, RoundingMode.CEILING)
            }
        }
    }

suspend fun getWalletBalance(): WalletBalanceModel? {
        // With no active wallet state the balance flow is never subscribed.
        if (getActiveWallet.loadState() == null) {
            return null
        }

        // Takes only the first emission without forcing a refresh, and suspends until the flow
        // emits.
        return getWalletBalance.observeBalance(forceUpdate = false).first()
    }

    companion object {
@VisibleForTesting
        fun virtualRangeFor(
            rarity: Int,
            config: MarketViewConfigModel,
        ): MarketViewVirtualRangeModel? {
            // If several ranges share a rarity, the first in the list wins; a null list or no
            // match gives null, which resolveRangeType treats as Real.
            return config.virtualRanges?.firstOrNull { it.rarity == rarity }
        }
    }
}
