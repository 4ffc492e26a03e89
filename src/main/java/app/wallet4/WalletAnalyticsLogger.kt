/*
 * Contract for sending wallet, transfer, swap, market and session analytics events, with one
 * method per event that takes only that event's fields. The market purchase methods carry a token
 * type, amounts as Currency values, range visuals and per-rarity range lists of
 * MarketNftRangeAnalyticsModel.
 */
package app.wallet4

import currency.Currency
import app.market.view.RangeShow
import app.market.view.RangeVisual
import java.math.BigDecimal
import java.util.ArrayList

interface WalletAnalyticsLogger {
    fun logTransferStart()
    fun logTransferComplete()
    fun logTransferOpen()
    fun logCharacterPageOpen()
    fun logWalletConnect(isAccepted: Boolean)
    fun logWalletCreated()
    fun logRecoveryWallet()
    fun logWalletOpen(walletName: String)
    /**
     * The balance is passed in Lstar units as a BigDecimal.
     */
    fun logLstarClaimTry(balanceInLstar: BigDecimal)
    fun logTokenSelect(symbol: String)
    fun logTokenView(symbol: String)
    fun logTokenCopy(mint: String)
    fun logWalletTopUpOpen(from: String)
    fun logReceiveOpen()
    fun logSendOpen()
    fun logAddressInput(address: String)
    fun logAmountInput(amountUsd: BigDecimal)
    fun logAmountConfirm(amountUsd: BigDecimal, currency: Currency)
    /**
     * Slippage arrives as a preformatted String, not as a number.
     */
    fun logSwapPreview(
        fromCurrency: Currency,
        toCurrency: Currency,
        amountSol: BigDecimal,
        estimatedOutCrypto: BigDecimal,
        slippage: String
    )
    /**
     * Every argument is required here, and ranges must be a mutable ArrayList.
     */
    fun logMarketStartPurchase(
        tokenType: String,
        usdAmount: Currency,
        newValueSol: RangeVisual,
        fee: Currency,
        previousRange: RangeShow,
        ranges: ArrayList<MarketNftRangeAnalyticsModel>
    )

    /**
     * Completion variant identified by transactionId, where the previous value, new value, fee,
     * range and ranges are all optional.
     */
    fun logMarketPurchaseComplete(
        transactionId: String,
        isPlusPurchase: Boolean,
        tokenType: String,
        decimals: Int,
        amount: BigDecimal,
        usdAmount: Currency,
        previousValueSol: Currency?,
        newValueSol: RangeVisual?,
        fee: Currency?,
        previousRange: RangeShow?,
        ranges: ArrayList<MarketNftRangeAnalyticsModel>?
    )

    fun logError(message: String)
    fun logSessionStart()
    fun logSessionEnd()
    fun logProfileOpened()
    /**
     * Takes the same fields as the completion event without transactionId, and ranges can be any
     * read-only List.
     */
    fun logMarketStartCryptoPurchase(
        isPlusPurchase: Boolean,
        tokenType: String,
        decimals: Int,
        amount: BigDecimal,
        usdAmount: Currency,
        previousValueSol: Currency?,
        newValueSol: RangeVisual?,
        fee: Currency?,
        previousRange: RangeShow?,
        ranges: List<MarketNftRangeAnalyticsModel>?
    )

    /**
     * All figures except price are Ints, so fractional values must be converted before logging.
     */
    fun logMarketNftPurchase(
        nftId: String,
        price: BigDecimal,
        visaGrade: Int,
        rarity: Int,
        talent: Int,
        xpLevel: Int,
        invitesDone: Int,
        learningSpeed: Int

    )

    /**
     * Takes the same fields, in the same order, as logMarketNftPurchase.
     */
    fun logMarketNftSale(
        nftId: String,
        price: BigDecimal,
        visaGrade: Int,
        rarity: Int,
        talent: Int,
        xpLevel: Int,
        invitesDone: Int,
        learningSpeed: Int
    )

    fun logStart(source: String)
    fun logSwapOpen()
    fun logVisaExpiredPopup()
}
