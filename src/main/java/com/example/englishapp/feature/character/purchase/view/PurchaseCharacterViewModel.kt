package com.example.englishapp.feature.character.purchase.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.character.purchase.GetBuyingEscrowTxFees
import app.character.purchase.MarketCharactersProvider
import app.character.purchase.PurchaseCharacterOperation
import app.character.purchase2.PurchaseCharacterViewState
import app.character.purchase2.PurchaseEvent
import app.character.purchase2.ViewReadyCoroutine
import app.market.convert.CharacterConverter
import app.mvi.StoreOwner
import app.mvi.statestore.viewModelStateStore
import app.mvi.syntax.intent
import app.purchase.PurchaseCharacterArg
import app.wallet.eventbus.WalletEventBus
import app.wallet4.MarketNftRange
import app.wallet4.SolBalanceProvider
import app.wallet4.WalletAnalyticsLogger
import charactertype.CharacterType
import decimalmath.round
import dispatchers.DispatcherProvider
import flowext.first
import formatting.AmountFormatter
import marketcharacter.Character
import marketconfig.MarketViewConfigUseCase
import purchaseinfo.PurchaseCharacterInfo
import resultbus.ResultBus
import java.math.BigDecimal
import java.math.RoundingMode

class PurchaseCharacterViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val resultBus: ResultBus,

    private val getActiveWallet: app.wallet5.StateLoader,
    private val getListOfCharactersByRarityForBuy: MarketCharactersProvider,
    private val characterConverter: CharacterConverter,
    private val getWalletBalance: app.wallet5.BalanceRequester,
    private val requestWalletBalance: app.wallet5.BalanceRequester,
    private val getBuyingEscrowTxFees: GetBuyingEscrowTxFees,
    private val solBalanceInteractor: SolBalanceProvider,
    private val amountFormatter: AmountFormatter,
    private val purchaseCharacter: PurchaseCharacterOperation,
    private val walletTransactionEventBus: WalletEventBus,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val getMarketViewConfig: MarketViewConfigUseCase,
) : ViewModel(), StoreOwner<PurchaseCharacterViewState, PurchaseEvent> {

    /**
     * The lookup is lazy, so a missing argument throws IllegalArgumentException on first access.
     */
    private val purchaseCharacterArgument by lazy {
        requireNotNull(savedStateHandle.get<PurchaseCharacterArg>("arg_purchase_character"))
    }

    override val store = viewModelStateStore(PurchaseCharacterViewState(), dispatcherProvider) {
        purchaseCharacterViewReady()
    }

    private fun purchaseCharacterViewReady() {
        intent(ViewReadyCoroutine(this, null))
    }

    companion object {
        @JvmStatic
        fun toPricedCharacters(characters: List<Character>): ArrayList<MarketNftRange> =
            characters.mapTo(ArrayList(characters.size)) { character ->
                MarketNftRange(
                    rarity = character.marketProperties?.rarity ?: 0,
                    mulchPrice = character.minPrice,
                    unleashPrice = character.maxPrice
                )
            }
    }


    /**
     * Works out the USDC needed for the purchase and the shortfall, and whether a setup fee
     * applies because SOL is too low. It throws IllegalStateException for a Virtual character the
     * wallet can already afford.
     */
    suspend fun getPurchaseCharacterInfo(
        character: Character,
    ): PurchaseCharacterInfo {
        val fees = getBuyingEscrowTxFees.fetchBuyingEscrowTxFees()
        // A missing fee counts as zero, so any non-negative SOL balance passes the check below.
        val escrowFee = fees.feeInSol ?: BigDecimal.ZERO
        val solBalance = solBalanceInteractor.updateSolBalance()
        val isWalletBalanceSufficientInSol =
            BigDecimal((solBalance * 1e-9).toString()) >= escrowFee
        val walletBalance = getWalletBalance.requestBalance().first()
        val setupFee = fees.feeInToken ?: BigDecimal.ZERO
        // When SOL cannot cover the escrow fee, the token setup fee is added. For example, price
        // 10 plus setupFee 0.5 gives 10.5.
        val requiredUSDCBalance =
            if (isWalletBalanceSufficientInSol) character.price
            else character.price + setupFee
        val isWalletBalanceSufficientInUSDC = walletBalance.usdcAmount >= requiredUSDCBalance
        // This is negative when the wallet covers the cost. For example, required 10.5 with a
        // balance of 12 gives -1.5.
        val shortfallAmountInUSDC = requiredUSDCBalance - walletBalance.usdcAmount
        if (character.type == CharacterType.Virtual && isWalletBalanceSufficientInUSDC) {
            throw IllegalStateException()
        }
        // Amounts are rounded up to two decimals, so 10.501 shows as 10.51 and is never
        // understated.
        val priceText = amountFormatter.format(
            requiredUSDCBalance.round(2, RoundingMode.CEILING)
        )
        val total = amountFormatter.format(
            shortfallAmountInUSDC.round(2, RoundingMode.CEILING)
        )

        // needToCreateSPL is true exactly when the SOL balance is below the escrow fee.
        return PurchaseCharacterInfo(
            character = character,
            priceText = priceText,
            shortfallAmountText = total,
            shortfallAmount = shortfallAmountInUSDC,
            isWalletBalanceSufficientInUSDC = isWalletBalanceSufficientInUSDC,
            needToCreateSPL = isWalletBalanceSufficientInSol.not()
        )
    }
}
