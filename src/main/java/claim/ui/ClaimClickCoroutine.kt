/*
 * Handles a claim confirmation. It resolves the entered amount through the view model and records
 * an error when the result is zero or below. Otherwise it logs the amount, sends the claim and
 * opens the event detail on success.
 */
package claim.ui

import errors.EmptyKeyException
import app.navigation.ScreenActions
import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import java.math.BigDecimal
import currency.Currency

/**
 * Validates the entered amount and submits the claim transaction.
 */
class ClaimClickCoroutine(
        private val viewModel: ClaimTransactionViewModel
) : suspend (SimpleSyntax<ClaimTransactionViewState, Any>) -> Unit {

  override suspend fun invoke(scope: SimpleSyntax<ClaimTransactionViewState, Any>) {
    // An existing amount error ends the call with no state change.
    if (scope.state.amountError != null) return
    val amount = scope.state.amount
    val claimAmount = viewModel.resolveClaimAmount(amount)
    // Zero is rejected too, so a resolved amount of 0 sets the error instead of sending.
    if (claimAmount <= BigDecimal.ZERO) {
      scope.reduce {
        state.copy(amountError = EmptyKeyException(null))
      }
    } else {
      viewModel.walletAnalyticsInteractor.logAmountConfirm(claimAmount, Currency.LSTAR)
      resultFlow { viewModel.sendClaimTransaction.send(claimAmount) }
          .collect {
            // Results other than Success are collected without navigating.
            if (it is ActivateResult.Success) {
              viewModel.settingsSource.navigateTo(
                      ScreenActions.openEventDetail(it.value, true)
              )
            }
          }
    }
  }
}
