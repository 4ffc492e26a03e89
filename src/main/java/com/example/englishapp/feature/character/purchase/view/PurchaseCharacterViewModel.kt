/*
 * Backs the character-purchase screen: the store's ready handler launches ViewReadyCoroutine, and
 * getPurchaseCharacterInfo works out whether the wallet can pay for a character. It compares the
 * SOL balance with the escrow fee, adds the token setup fee to the price when SOL falls short,
 * compares that total with the USDC balance and formats the required and missing amounts.
 * toPricedCharacters turns characters into analytics range models.
 */
package com.example.englishapp.feature.character.purchase.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.character.purchase.GetBuyingEscrowTxFees
import app.character.purchase.MarketCharactersProvider
import app.character.purchase.PurchaseCharacterOperation
import app.character.purchase2.PurchaseCharacterViewState
import app.character.purchase2.PurchaseEvent
import app.character.purchase2.ViewReadyCoroutine
import app.market.view.RangeShow
import app.market.convert.CharacterConverter
import app.mvi.StoreOwner
import app.mvi.MviStore
import storage.StoreFactory
import org.orbitmvi.orbit.syntax.simple.intent
import app.purchase.PurchaseCharacterArg
import app.wallet.eventbus.WalletEventBus
import app.wallet4.MarketNftRangeAnalyticsModel
import app.wallet4.SolBalanceProvider
import app.wallet4.WalletAnalyticsLogger
import decimal.round
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import formatting.AmountFormatter
import character.Character
import marketconfig.MarketViewConfigUseCase
import purchaseinfo.PurchaseCharacterInfo
import navigation.ResultBus
import java.math.BigDecimal
import java.math.RoundingMode

class PurchaseCharacterViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val repository: ResultBus,

    val getActiveWallet: app.wallet5.StateLoader,
    val getListOfCharactersByRarityForBuy: MarketCharactersProvider,
    val characterConverter: CharacterConverter,
    private val getWalletBalance: app.wallet5.BalanceRequester,
    private val requestWalletBalance: app.wallet5.BalanceRequester,
    private val getBuyingEscrowTxFees: GetBuyingEscrowTxFees,
    private val solBalanceInteractor: SolBalanceProvider,
    private val amountFormatter: AmountFormatter,
    val purchaseCharacter: PurchaseCharacterOperation,
    val walletTransactionEventBus: WalletEventBus,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
    val getMarketViewConfig: MarketViewConfigUseCase,
) : ViewModel(), StoreOwner<PurchaseCharacterViewState, PurchaseEvent> {

    /**
     * Unlike BannedViewModel, this is a Lazy object, so callers read it through .value, and that
     * read throws if the argument is absent.
     */
    val purchaseCharacterArgument = lazy {
        requireNotNull(savedStateHandle.get<PurchaseCharacterArg>("arg_purchase_character"))
    }

    override val store: MviStore<PurchaseCharacterViewState, PurchaseEvent> = StoreFactory.create(
        owner = this,
        initialState = PurchaseCharacterViewState(),
        readyHandler = { purchaseCharacterViewReady() },
    )

    private fun purchaseCharacterViewReady() {
        intent(ViewReadyCoroutine(this))
    }

    companion object {
        /**
         * A missing properties object gives rarity 0, and the result list is presized to the input
         * size.
         */
        @JvmStatic
        fun toPricedCharacters(characters: List<Character>): ArrayList<MarketNftRangeAnalyticsModel> =
            characters.mapTo(ArrayList(characters.size)) { character ->
                MarketNftRangeAnalyticsModel(
                    rarity = character.properties?.rarity ?: 0,
                    min = character.dailyMin,
                    max = character.dailyMax
                )
            }
    }


    suspend fun getPurchaseCharacterInfo(
        character: Character,
    ): PurchaseCharacterInfo {
        // Missing fee values default to zero, so an absent escrow fee makes any SOL balance
        // sufficient and an absent setup fee adds nothing.
        val fees = getBuyingEscrowTxFees.fetchBuyingEscrowTxFees()
        val escrowFee = fees.feeInSol ?: BigDecimal.ZERO
        val solBalance = solBalanceInteractor.updateSolBalance()
        // A null balance counts as zero; the raw value is scaled by 1e-9 before the comparison, so
        // 2000000 becomes 0.002, which covers a 0.001 escrow fee.
        val isWalletBalanceSufficientInSol =
            BigDecimal(((solBalance ?: 0L) * 1e-9).toString()) >= escrowFee
        val walletBalance = getWalletBalance.requestBalance().first()
        val setupFee = fees.feeInToken ?: BigDecimal.ZERO
        // Without enough SOL, the setup fee is paid in USDC on top of the price: a price of 10
        // with a fee of 0.5 gives 10.5.
        val requiredUSDCBalance =
            if (isWalletBalanceSufficientInSol) character.price
            else character.price + setupFee
        val isWalletBalanceSufficientInUSDC = walletBalance.usdcAmount >= requiredUSDCBalance
        // This is negative when the balance exceeds the requirement; for example, a balance of 12
        // against 10.5 gives -1.5.
        val shortfallAmountInUSDC = requiredUSDCBalance - walletBalance.usdcAmount
        // A virtual-range character with sufficient funds is rejected with an exception instead of
        // returning info.
        if (character.rangeType == RangeShow.Virtual && isWalletBalanceSufficientInUSDC) {
            throw IllegalStateException()
        }
        val priceText = amountFormatter.format(
            requiredUSDCBalance.round(2, RoundingMode.CEILING), 6
        )
        val total = amountFormatter.format(
            shortfallAmountInUSDC.round(2, RoundingMode.CEILING), 6
        )

        // needPayFee is true exactly when SOL could not cover the escrow fee, which is the same
        // case in which the setup fee was added to the required amount.
        return PurchaseCharacterInfo(
            character = character,
            requiredAmount = priceText,
            missingAmount = total,
            missingAmountValue = shortfallAmountInUSDC,
            hasEnoughBalance = isWalletBalanceSufficientInUSDC,
            needPayFee = isWalletBalanceSufficientInSol.not()
        )
    }
}
