/*
 * Loads the referral status once from the repository's store and turns it into screen state. On
 * success, the invited count, paid count and paid sum are computed first. They feed an analytics
 * event, and the referral code is set as a user property. Then a single reduce clears progress and
 * writes the code, counts and formatted amounts. On failure only the error flag is set. The class
 * is itself a suspend function of the store scope, so callers run it by invoking it with that
 * scope.
 */
package app.referral.invite

import app.util.unboxOrZero
import com.dropbox.android.external.store4.get
import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import java.math.BigDecimal

class InviteFriendViewReadyCoroutine(
    private val viewModel: InviteFriendViewModel
) : suspend (StoreScope<InviteFriendState, InviteEvent>) -> Unit {

    override suspend operator fun invoke(scope: StoreScope<InviteFriendState, InviteEvent>) {
        runCatching {
            viewModel.inviteRepository.source.referralStore.get(Unit)
        }.onSuccess { status ->
            val code = status.referralCode.orEmpty()
            val activation = status.referralsStatus?.invited?.count.unboxOrZero()
            val fulfilled = status.referralsStatus?.paid?.count.unboxOrZero()
            // A null paid block or sum becomes zero, so the formatter and the analytics map always
            // get a number.
            val sum = status.referralsStatus?.paid?.sum ?: BigDecimal.ZERO

            viewModel.inviteUseCase.analytics.logEvent(
                name = "referral_inviting_screen",
                params = mapOf(
                    "referrals_activated" to activation,
                    "referrals_completed" to fulfilled,
                    "referrals_reward_sum" to sum
                )
            )
            viewModel.inviteUseCase.analytics.setUserProperty("referral_code" to code)

            scope.reduce {
                state.copy(
                    isProgress = false,
                    code = code,
                    codeActivationCount = activation,
                    codeFulfilledCount = fulfilled,
                    reward = viewModel.amountFormatter.format(status.reward ?: BigDecimal.ZERO),
                    referralReward = viewModel.amountFormatter.format(status.referralReward ?: BigDecimal.ZERO),
                    youGotSum = viewModel.amountFormatter.format(sum)
                )
            }
        }.onFailure {
            // Only isError changes here; every other field keeps its prior value.
            scope.reduce {
                state.copy(
                    isError = true
                )
            }
        }
    }
}
