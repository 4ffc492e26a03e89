package com.example.englishapp.feature.wallet.transaction.claim.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.text.ViewModelStateFactory
import app.wallet.claim.FeeCalculator
import app.wallet.claim.SendClaimTransaction
import app.wallet4.WalletAnalyticsLogger
import settings.StateProvider
import dispatchers.DispatcherProvider
import claim.ui.ClaimClickHandler
import claim.ui.UpdateTransactionFeeAction
import claim.ui.ValidateAmountAction
import claim.ui.ClaimTransactionViewState
import app.format.AmountFormatter
import app.validation.NumberValidator
import orbit.syntax.collectLatestIn
import orbit.syntax.intent
import orbit.syntax.reduce
import app.bus.ResultBus
import java.math.BigDecimal

class ClaimTransactionViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    private val settingsSource: ResultBus,
    private val amountFormatter: AmountFormatter,
    private val numberValidator: NumberValidator,
    private val getClaimFee: FeeCalculator,
    private val getInGameBalance: StateProvider,
    cacheProfile: ProfileInteractorImpl,
    private val sendClaimTransaction: SendClaimTransaction,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    ) : ViewModel(), StoreOwner<ClaimTransactionViewState, Any> {

    /**
     * The concrete implementation is injected, but it is kept as the ProfileInteractor interface,
     * so this class uses only that API.
     */
    private val cacheProfile: ProfileInteractor = cacheProfile

    override val store: MviStore<ClaimTransactionViewState, Any> = ViewModelStateFactory.createViewModelStore(
        viewModel = this,
        initialState = ClaimTransactionViewState(),
        savedStateHandle = savedStateHandle,
        coroutineDispatcherProvider = coroutineDispatcherProvider,
        onViewReady = ClaimClickHandler(this)
    )

    // Parses the entered amount, falling back to zero when it is not a valid number.
    private fun String.mapToBalance(): BigDecimal =
        numberValidator.validate(this, 4).getOrNull() ?: BigDecimal.ZERO

    /**
     * The raw text is stored before parsing, so the field keeps what was typed even when it is not
     * a number. For example, "abc" stays in state while validation receives zero.
     */
    fun onAmountChange(amount: String) = intent {
        reduce { state.copy(amount = amount) }
        // This reads state after reduce, so it parses the new amount.
        val balance = state.amount.mapToBalance()

        // Both actions use the ViewModel as their scope rather than this intent. The fee update is
        // started before amount validation.
        this@ClaimTransactionViewModel.collectLatestIn(UpdateTransactionFeeAction(this@ClaimTransactionViewModel))

        this@ClaimTransactionViewModel.collectLatestIn(
            ValidateAmountAction(
                coroutineScope = this@ClaimTransactionViewModel,
                amount = balance,
            )
        )
    }

    companion object {
        private val SMALL_CLAIM_LIMIT = BigDecimal(300)
        private val LARGE_CLAIM_LIMIT = BigDecimal(10000)
    }
}
