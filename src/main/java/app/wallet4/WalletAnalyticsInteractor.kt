/*
 * Turns wallet, market, swap and profile actions into analytics screen and event calls, with
 * parameter maps that use fixed key names. Many calls go through setBalancesUserProperties. It
 * starts a coroutine in the app scope, reads the wallet and SOL balances, stores whatever it got
 * as user properties and only then runs the given block, so the event inside the block follows the
 * property update. Other calls log directly on the caller's thread, or start their own coroutine
 * to read profile or in-game state first. Failed reads are caught with runCatching and become null
 * or missing values, so an event is still sent when a read fails.
 */
package app.wallet4

import app.analytics.Analytics
import currency.Currency
import currency.Currency.LSTAR
import currency.Currency.SOL
import currency.Currency.USDC
import dispatchers.DispatcherProvider
import exchangerate.CryptoRateConverter
import settings.StateProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import logging.Logger
import app.market.view.RangeShow
import app.market.view.RangeShow.Real
import app.market.view.RangeShow.Virtual
import app.market.view.RangeVisual
import app.market.view.RangeVisual.MaxOnly
import app.market.view.RangeVisual.MinMax
import org.jetbrains.annotations.VisibleForTesting
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import rounding.DecimalRounding
import app.wallet5.BalanceFlowProvider
import app.wallet.model.WalletBalanceModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Implements WalletAnalyticsLogger. It holds no mutable state, only its collaborators, so calls
 * can come in any order and each one reads fresh data.
 */
internal class WalletAnalyticsInteractor(
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: Analytics,
    private val getInGameBalance: StateProvider,
    private val getWalletBalance: BalanceFlowProvider,
    private val getSolBalanceInteractor: SolBalanceProvider,
    private val getCurrencyPrice: CryptoRateConverter,
    profileRepository: ProfileInteractorImpl,
) : WalletAnalyticsLogger {

    /**
     * The ProfileInteractorImpl constructor argument is stored under the ProfileInteractor type,
     * so the class only uses members of that type.
     */
    private val profileRepository: ProfileInteractor = profileRepository

    // Coroutine context element used for every coroutine launched in the app scope
    private val scope = CoroutineErrorHandler(Logger)

    override fun logTransferOpen() {
        // The screen event is logged after the balance user properties are set, because both run
        // in order inside the launched coroutine.
        setBalancesUserProperties {
            analytics.logScreen("transfer_open")
        }
    }

    override fun logStart(errorCode: String) {
        analytics.logEvent("cloud_backup_error", mapOf("reason" to errorCode))
    }

    /**
     * Exhaustive when with no else branch: adding a Currency value makes this fail to compile
     * until it gets a name. The other exhaustive when expressions in this class depend on the same
     * rule.
     */
    private fun currencyName(currency: Currency) = when (currency) {
        SOL -> "SOL"
        LSTAR -> "LSTAR"
        USDC -> "USDC"
    }

    override fun logWalletOpen(cardEarnReason: String) {
        analytics.logEvent(
            "nft_buy_error",
            mapOf(
                "reason" to cardEarnReason,
                "inapp" to false
            )
        )
    }

    override fun logWalletConnect(isAccepted: Boolean) {
        setBalancesUserProperties {

            analytics.logEvent(
                "wallet_connect",
                mapOf(
                    "wallet_type" to "androidWallet",
                    "is_new" to isAccepted
                )
            )
        }
    }

    override fun logCharacterPageOpen() {
        // Launched in the app scope because observeProfile().first() suspends, and this method
        // must return at once.
        dispatcherProvider.appScope().launch(scope) {
            // first() throws if the flow completes without emitting. runCatching turns that, or
            // any read failure, into a null profile, so nft_rarity is sent as null.
            val nftRarity = runCatching {
                profileRepository.observeProfile().first()
            }.getOrNull()?.rarity

            analytics.logEvent(
                "character_page_open",
                mapOf("nft_rarity" to nftRarity)
            )
        }
    }

    override fun logLstarClaimTry(balanceInLstar: BigDecimal) {
        setBalancesUserProperties {
            // The LSTAR to USDC conversion is wrapped so that a failure is logged and leaves
            // amount_usdc null, while the event is still sent.
            val result = runCatching { getCurrencyPrice.convert(LSTAR, USDC) }
            result.exceptionOrNull()?.let {
                Logger.error(it)
            }
            val salePriceUSDC = result.getOrNull()?.let {
                // The rate goes through its string form into BigDecimal, so the multiplication
                // stays in BigDecimal. For example, 12 LSTAR at a rate of 0.5 gives 6.0, which is
                // then passed to DecimalRounding.round with scale 2 and RoundingMode.DOWN.
                val lstar = balanceInLstar.times(it.toString().toBigDecimal())
                DecimalRounding.round(lstar, 2, RoundingMode.DOWN)
            }

            analytics.logEvent(
                "lstar_claim_try", mapOf(
                    "amount_lstar" to balanceInLstar.toDouble(),
                    "amount_usdc" to salePriceUSDC?.toDouble()
                )
            )
        }
    }

    override fun logTokenSelect(cardEarnReason: String) {
        analytics.logEvent(
            "cloud_backup_screen",
            mapOf("from" to cardEarnReason)
        )
    }

    override fun logTokenView(tokenName: String) {
        analytics.logEvent(
            "wallet_topup_method",
            mapOf("method" to tokenName)
        )
    }

    override fun logTokenCopy(tokenName: String) {
        analytics.logEvent(
            "transfer_error",
            mapOf(
                "reason" to tokenName
            )
        )
    }

    override fun logError(message: String) {
        analytics.logEvent(
            "swap_error",
            mapOf("reason" to message)
        )
    }

    override fun logTransferStart() {
        analytics.logScreen("cloud_backup_start")
    }

    override fun logTransferComplete() {
        analytics.logScreen("screen_create_new_wallet")
    }

    override fun logAmountConfirm(amount: BigDecimal, currencyType: Currency) {
        setBalancesUserProperties {
            // Only one amount key is sent, and its name depends on the currency. For example, USDC
            // with amount 3.5 sends amount_usdc = 3.5 under transfer_finished.
            val currencyPair: Pair<String, Double> = when (currencyType) {
                SOL -> "amount_sol" to amount.toDouble()
                LSTAR -> "amount_lstar" to amount.toDouble()
                USDC -> "amount_usdc" to amount.toDouble()
            }
            // mapOf(currencyPair) builds a map with a single entry from the chosen pair.
            analytics.logEvent("transfer_finished", mapOf(currencyPair))
        }
    }

    override fun logReceiveOpen() = analytics.logScreen("screen_import_old_wallet")

    override fun logSendOpen() = analytics.logScreen("wallet_copy_key")

    override fun logAddressInput(from: String) {
        analytics.logEvent("add_wallet", mapOf("from" to from))
    }

    @VisibleForTesting
    internal fun setBalancesUserProperties(block: suspend () -> Unit) {
        dispatcherProvider.appScope().launch(scope) {
            // Takes the first emission of the balance flow, or null if the flow completes empty.
            // Any exception also becomes null.
            val userBalances = runCatching { getWalletBalance.observeBalance(false).firstOrNull() }.getOrNull()
            // Scales the raw SOL balance by 1e-9
            val sol = runCatching { getSolBalanceInteractor.getSolBalance() }.getOrNull()
                ?.let { it * 0.000_000_001 }

            // Only values that were actually read are added. If both reads fail, the map stays
            // empty, takeIf drops it and setUserProperties is skipped.
            mutableMapOf<String, Any>().apply {
                userBalances?.run {
                    put("wallet_usdc_amount", usdcAmount.toDouble())
                    put("wallet_lstar_amount", lstarAmount.toDouble())
                }
                sol?.let { put("wallet_sol_amount", it) }
            }.takeIf { it.isNotEmpty() }
                ?.also { analytics.setUserProperties(it) }

            // The block runs whether or not any balance was read, so balance failures never
            // suppress the event.
            block.invoke()
        }
    }

    /**
     * The event parameters here are fixed and do not depend on any argument.
     */
    override fun logSessionStart() = analytics.logEvent(
        name = "wallet_topup_click",
        params = mapOf("type" to "Moonpay"),
    )

    override fun logSessionEnd() = analytics.logScreen(eventName = "actions_wallet")

    override fun logMarketStartCryptoPurchase(
        isEnoughMoney: Boolean,
        nftToBuyId: String,
        nftToBuyRarity: Int,
        nftToBuyPrice: BigDecimal,
        nftToBuyEarnCurrency: Currency,
        priceCurrency: Currency?,
        rangeVisual: RangeVisual?,
        earnCurrency: Currency?,
        rangeShow: RangeShow?,
        ranges: List<MarketNftRangeAnalyticsModel>?,
    ) {
        setBalancesUserProperties {
            // The balances are read again inside the block for the event parameters. These values
            // can differ from the user properties set just before if the balance changed in
            // between.
            val balance = runCatching { getWalletBalance.observeBalance(false).firstOrNull() }.getOrNull()
            // Applies the same scaling as in setBalancesUserProperties. For example, a raw value
            // of 2_500_000_000 becomes 2.5.
            val solBalance = runCatching {
                getSolBalanceInteractor.getSolBalance()
            }.getOrNull()?.let { it * 0.000_000_001 }

            analytics.logEvent(
                "market_start_purchase",
                buildMarketPurchaseParams(
                    isEnoughMoney = isEnoughMoney,
                    nftToBuyId = nftToBuyId,
                    nftToBuyRarity = nftToBuyRarity,
                    nftToBuyPrice = nftToBuyPrice,
                    balance = balance,
                    solAmount = solBalance,
                    nftToBuyEarnCurrency = nftToBuyEarnCurrency,
                    priceCurrency = priceCurrency,
                    rangeVisual = rangeVisual,
                    earnCurrency = earnCurrency,
                    rangeShow = rangeShow,
                    ranges = ranges,
                ),
            )
        }
    }

    private fun buildMarketPurchaseParams(
        isEnoughMoney: Boolean,
        nftToBuyId: String,
        nftToBuyRarity: Int,
        nftToBuyPrice: BigDecimal,
        balance: WalletBalanceModel?,
        solAmount: Double?,
        nftToBuyEarnCurrency: Currency,
        priceCurrency: Currency?,
        rangeVisual: RangeVisual?,
        earnCurrency: Currency?,
        rangeShow: RangeShow?,
        ranges: List<MarketNftRangeAnalyticsModel>?,
    ): LinkedHashMap<String, Any?> {
        // linkedMapOf keeps insertion order, so the fixed keys come first and the optional keys
        // follow. Balance keys are always present, but hold null when the read failed.
        val params = linkedMapOf<String, Any?>(
            "is_enough_money" to isEnoughMoney,
            "nft_to_buy_id" to nftToBuyId,
            "nft_to_buy_rarity" to nftToBuyRarity,
            "nft_to_buy_price" to nftToBuyPrice.toDouble(),
            "wallet_usdc_amount" to balance?.usdcAmount?.toDouble(),
            "wallet_sol_amount" to solAmount,
            "wallet_lstar_amount" to balance?.lstarAmount?.toDouble(),
            "nft_to_buy_earn_currency" to currencyName(nftToBuyEarnCurrency),
            "inapp" to false,
        )
        // Each optional argument adds its key only when it is non-null. A null argument leaves the
        // key out rather than sending null.
        if (priceCurrency != null) {
            params["price_currency"] = currencyName(priceCurrency)
        }
        if (rangeVisual != null) {
            params["range_visual"] = when (rangeVisual) {
                MinMax -> "min_max"
                MaxOnly -> "max_only"
            }
        }
        if (earnCurrency != null) {
            params["earn_currency"] = currencyName(earnCurrency)
        }
        if (rangeShow != null) {
            params["range_show"] = when (rangeShow) {
                Real -> "real"
                Virtual -> "virtual"
            }
        }
        if (ranges != null) {
            // The range_* keys added here do not overlap the fixed keys, so putAll adds entries
            // and does not replace any.
            params.putAll(rangesToMap(ranges))
        }
        return params
    }

    private fun rangesToMap(ranges: List<MarketNftRangeAnalyticsModel>): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps the keys in list order. Two ranges with the same resulting key
        // leave only the later one's value, at the position of the first.
        val map = LinkedHashMap<String, String>()
        for (range in ranges) {
            // Rarity levels above 1 get their own key, everything else counts as common
            val key = when (range.rarity) {
                2 -> "range_uncommon"
                3 -> "range_rare"
                4 -> "range_epic"
                5 -> "range_legendary"
                else -> "range_common"
            }
            // Uses the default locale, so the decimal separator follows device settings. For
            // example, min 1.5 and max 10 give "1.50-10.00".
            map[key] = "%.2f-%.2f".format(range.min, range.max)
        }
        return map
    }

    override fun logMarketNftPurchase(
        nftId: String,
        usdcPrice: BigDecimal,
        visaDaysLeft: Int,
        rarity: Int,
        talent: Int,
        level: Int,
        invites: Int,
        learningSpeed: Int,
    ) {
        // Delegates to logMarketNftEvent with the event name user_bought_nft once the balance
        // properties are set.
        setBalancesUserProperties {
            logMarketNftEvent(
                message = "user_bought_nft",
                nftId = nftId,
                usdcPrice = usdcPrice,
                visaDaysLeft = visaDaysLeft,
                rarity = rarity,
                talent = talent,
                level = level,
                invites = invites,
                learningSpeed = learningSpeed,
            )
        }
    }

    private fun logMarketNftEvent(
        message: String,
        nftId: String,
        usdcPrice: BigDecimal,
        visaDaysLeft: Int,
        rarity: Int,
        talent: Int,
        level: Int,
        invites: Int,
        learningSpeed: Int,
    ) {
        // Every integer argument is passed through unchanged, and the price is converted to
        // Double. inapp is always false.
        analytics.logEvent(
            message,
            mapOf(
                "nft_id" to nftId,
                "price" to usdcPrice.toDouble(),
                "nft_visa_days_left" to visaDaysLeft,
                "nft_rarity" to rarity,
                "nft_talent" to talent,
                "nft_level" to level,
                "invites" to invites,
                "learning_speed" to learningSpeed,
                "inapp" to false,
            ),
        )
    }

    override fun logMarketStartPurchase(
        from: String,
        priceCurrency: Currency,
        rangeVisual: RangeVisual,
        earnCurrency: Currency,
        rangeShow: RangeShow,
        ranges: ArrayList<MarketNftRangeAnalyticsModel>,
    ) {
        // An empty list gives an empty map, so no range keys are added to the event.
        val range = rangesToMap(ranges)
        // Unlike buildMarketPurchaseParams, every argument here is non-null, so all keys are
        // always present.
        val params = mapOf(
            "from" to from,
            "price_currency" to currencyName(priceCurrency),
            "range_visual" to when (rangeVisual) {
                MinMax -> "min_max"
                MaxOnly -> "max_only"
            },
            "earn_currency" to currencyName(earnCurrency),
            "range_show" to when (rangeShow) {
                Real -> "real"
                Virtual -> "virtual"
            },
            "inapp" to false,
        )
        // Map plus builds a new map. On a key clash the range entries would win, but range_* keys
        // do not overlap the keys above.
        analytics.logEvent("market_short_open", params + range)
    }

    override fun logAmountInput(lstarToClaim: BigDecimal) = analytics.logEvent(
        name = "claim_screen",
        params =  mapOf(
            "lstar_to_claim" to lstarToClaim.toDouble(),
        ),
    )

    override fun logProfileOpened() {
        // This outer coroutine only calls setBalancesUserProperties, which starts a second
        // coroutine. The profile_opened event is logged from that inner one.
        dispatcherProvider.appScope().launch(scope) {
            setBalancesUserProperties {
                // Both in-game reads fall back to null on failure or an empty flow. game_balance,
                // bonus_balance and nft_rarity are then sent as null values, not left out.
                val inGameBalance = runCatching {
                    getInGameBalance.observeState(false).firstOrNull()
                }.getOrNull()

                val profileResult = runCatching {
                    profileRepository.observeProfile().first()
                }.getOrNull()

                analytics.logEvent(
                    name = "profile_opened",
                    params = mapOf(
                        "app_client" to "android",
                        "game_balance" to inGameBalance?.lstars?.toDouble(),
                        "bonus_balance" to inGameBalance?.bonus?.toDouble(),
                        "nft_rarity" to profileResult?.rarity,
                    ),
                )
            }
        }
    }

    /**
     * Sets the balance properties first, then logs wallet_topup_open with the from argument.
     */
    override fun logWalletTopUpOpen(from: String) {
        setBalancesUserProperties {
            analytics.logEvent("wallet_topup_open", mapOf("from" to from))
        }
    }

    override fun logSwapPreview(
        currencyFrom: Currency,
        currencyTo: Currency,
        amountFrom: BigDecimal,
        amountTo: BigDecimal,
        transactionId: String,
    ) {
        setBalancesUserProperties {
            // Both currencies use currencyName, and both amounts are converted from BigDecimal to
            // Double.
            analytics.logEvent(
                name = "swap_completed",
                params = mapOf(
                    "currency_from" to currencyName(currencyFrom),
                    "currency_to" to currencyName(currencyTo),
                    "amount_from" to amountFrom.toDouble(),
                    "amount_to" to amountTo.toDouble(),
                    "transaction_id" to transactionId,
                ),
            )
        }
    }

    /**
     * The expression body returns whatever setBalancesUserProperties returns, which is Unit, so
     * the screen event is logged asynchronously.
     */
    override fun logSwapOpen() = setBalancesUserProperties {
        analytics.logScreen(eventName = "swap_open")
    }

    override fun logMarketNftSale(
        nftId: String,
        usdcPrice: BigDecimal,
        visaDaysLeft: Int,
        rarity: Int,
        talent: Int,
        level: Int,
        invites: Int,
        learningSpeed: Int,
    ) {
        setBalancesUserProperties {
            // Uses the same keys as logMarketNftEvent, except that inapp is not included.
            analytics.logEvent(
                name = "user_start_buy_nft",
                params = mapOf(
                    "nft_id" to nftId,
                    "price" to usdcPrice.toDouble(),
                    "nft_visa_days_left" to visaDaysLeft,
                    "nft_rarity" to rarity,
                    "nft_talent" to talent,
                    "nft_level" to level,
                    "invites" to invites,
                    "learning_speed" to learningSpeed,
                )
            )
        }
    }

    /**
     * Delegates completely, so the event name and params are whatever logMarketStartCryptoPurchase
     * sends.
     */
    override fun logMarketPurchaseComplete(
        from: String,
        isEnoughMoney: Boolean,
        nftToBuyId: String,
        nftToBuyRarity: Int,
        nftToBuyPrice: BigDecimal,
        nftToBuyEarnCurrency: Currency,
        priceCurrency: Currency?,
        rangeVisual: RangeVisual?,
        earnCurrency: Currency?,
        rangeShow: RangeShow?,
        ranges: ArrayList<MarketNftRangeAnalyticsModel>?,
    ) = logMarketStartCryptoPurchase(
        isEnoughMoney = isEnoughMoney,
        nftToBuyId = nftToBuyId,
        nftToBuyRarity = nftToBuyRarity,
        nftToBuyPrice = nftToBuyPrice,
        nftToBuyEarnCurrency = nftToBuyEarnCurrency,
        priceCurrency = priceCurrency,
        rangeVisual = rangeVisual,
        earnCurrency = earnCurrency,
        rangeShow = rangeShow,
        ranges = ranges,
    )

    override fun logVisaExpiredPopup() {
        // Does not set balance user properties, and only reads the in-game state.
        dispatcherProvider.appScope().launch(scope) {
            val inGameBalance = runCatching {
                getInGameBalance.observeState(false).firstOrNull()
            }.getOrNull()

            // A missing state or a missing field is sent as 0.0 through BigDecimal.ZERO, whereas
            // logProfileOpened sends null in that case.
            analytics.logEvent(
                name = "visa_expired_popup",
                params = mapOf(
                    "game_balance" to (inGameBalance?.lstars ?: BigDecimal.ZERO).toDouble(),
                    "bonus_balance" to (inGameBalance?.bonus ?: BigDecimal.ZERO).toDouble(),
                ),
            )
        }
    }

    override fun logWalletCreated() = analytics.logScreen("cloud_backup_successful")

    override fun logRecoveryWallet() {
        // The screen event is logged only after the balance user-property update in the same
        // coroutine.
        setBalancesUserProperties {
            analytics.logScreen("recovery_wallet")
        }
    }
}
