/*
 * Loads the in-game balance, derives the claimable amount and the disclaimer flag, writes them
 * into the claim state through Orbit's reduce, then sends the amount to onAmountChange and logs
 * the attempt. The state update happens before onAmountChange is called.
 */
package claim.ui

import rounding.DecimalRounding
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.GetLstarsResponse
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun <SE : Any> SimpleSyntax<ClaimTransactionViewState, SE>.walletBalanceCoroutine(
    viewModel: ClaimTransactionViewModel,
    profile: ProfileModel
) {
    val balanceResult = viewModel.profileRepository.getInGameBalance(false)
    // first() suspends until the flow emits once, then stops collecting.
    val balanceResponse: GetLstarsResponse = balanceResult.first()
    // When the response has no lstars, the profile's totalStars is used instead.
    val lstarsRaw = balanceResponse.lstars ?: BigDecimal(profile.totalStars.toString())
    val bonusRaw = balanceResponse.bonus ?: BigDecimal.ZERO

    // A null donator flag counts as non-donator, so the disclaimer appears when any bonus is
    // present.
    val canShowUnclaimedDisclaimer = bonusRaw > BigDecimal.ZERO && profile.donator != true
    // The bonus is subtracted from the available amount unless the profile is a donator
    val available = if (profile.donator != true) {
        // For example, 10.5 lstars with a 2.25 bonus gives 8.25 available.
        lstarsRaw.subtract(bonusRaw)
    } else {
        lstarsRaw
    }

    val availableDisplay = DecimalRounding.round(available, 3, RoundingMode.FLOOR)
    val maxAmount = viewModel.amountFormatter.format(availableDisplay, 6)
    val inputText = viewModel.amountFormatter.format(availableDisplay, 4)

    reduce {
        state.copy(
            maxAmount = maxAmount,
            showUnclaimedBalanceDisclaimer = canShowUnclaimedDisclaimer,
            unclaimedBalance = viewModel.amountFormatter.format(bonusRaw, 6),
            needToEarn = viewModel.amountFormatter.format(ClaimTransactionViewModel.LARGE_CLAIM_LIMIT, 6),
            maxAmountValue = availableDisplay
        )
    }

    viewModel.onAmountChange(inputText)

    // The raw balance is logged, not the bonus-adjusted amount.
    viewModel.walletAnalyticsInteractor.logLstarClaimTry(lstarsRaw)
}
