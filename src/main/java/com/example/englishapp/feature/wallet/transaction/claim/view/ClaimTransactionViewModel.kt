/*
 * Backs the claim transaction screen with an orbit container over ClaimTransactionViewState, built
 * with the saved state handle, that runs ViewReadyCoroutine on creation. An amount edit stores the
 * raw text and then runs UpdateTransactionFeeAction and ValidateAmountAction in order inside the
 * same intent, with the text parsed to a BigDecimal through numberValidator. A claim click hands
 * the intent scope to ClaimClickCoroutine. These action objects reach the fee, profile, send and
 * analytics collaborators through the public fields.
 */
package com.example.englishapp.feature.wallet.transaction.claim.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.wallet.claim.FeeCalculator
import app.wallet.claim.SendClaimTransaction
import app.wallet4.WalletAnalyticsLogger
import app.profile.data.ProfileRepository
import dispatchers.DispatcherProvider
import claim.ui.ClaimClickCoroutine
import claim.ui.ViewReadyCoroutine
import claim.ui.UpdateTransactionFeeAction
import claim.ui.ValidateAmountAction
import claim.ui.ClaimTransactionViewState
import formatting.AmountFormatter
import app.validation.NumberValidator
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import navigation.ResultBus
import java.math.BigDecimal

class ClaimTransactionViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    val settingsSource: ResultBus,
    val amountFormatter: AmountFormatter,
    private val numberValidator: NumberValidator,
    val getClaimFee: FeeCalculator,
    val profileRepository: ProfileRepository,
    cacheProfile: ProfileInteractorImpl,
    val sendClaimTransaction: SendClaimTransaction,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
    ) : ViewModel(), ContainerHost<ClaimTransactionViewState, Any> {

    /**
     * The concrete implementation is injected, but it is kept as the ProfileInteractor interface,
     * so this class uses only that API.
     */
    val cacheProfile: ProfileInteractor = cacheProfile

    override val container: Container<ClaimTransactionViewState, Any> = container(
        initialState = ClaimTransactionViewState(),
        savedStateHandle = savedStateHandle,
        onCreate = { intent { ViewReadyCoroutine(this@ClaimTransactionViewModel)() } }
    )

    // Parses the entered amount, falling back to zero when it is not a valid number.
    private fun String.mapToBalance(): BigDecimal =
        numberValidator.validate(this, 4).getOrNull() ?: BigDecimal.ZERO

    fun onAmountChange(amount: String) = intent {
        // The text is reduced into state first, so state.amount on the next line is the text just
        // entered, and the actions that follow run against the updated state.
        reduce { state.copy(amount = amount) }
        val balance = state.amount.mapToBalance()

        // The fee update is invoked before validation within this one intent, and validation gets
        // the parsed balance rather than the raw text.
        UpdateTransactionFeeAction(this@ClaimTransactionViewModel)(this)

        ValidateAmountAction(
                viewModel = this@ClaimTransactionViewModel,
                amount = balance,
            )(this)
    }

    /** The entered amount as the claim sends it (zero when it is not a number). */
    fun resolveClaimAmount(amount: String): BigDecimal = amount.mapToBalance()

    fun onClaimClick() = intent { ClaimClickCoroutine(this@ClaimTransactionViewModel)(this) }

    companion object {
        /**
         * Two BigDecimal limits, 300 and 10000, public on the companion.
         */
        val SMALL_CLAIM_LIMIT = BigDecimal(300)
        val LARGE_CLAIM_LIMIT = BigDecimal(10000)
    }
}
