package app.referral.enter

import analytics.ReferralTracker
import com.example.englishapp.feature.referral.data.model.response.ActivateCodeResponse
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import reward.ReferralReward
import state.ReferralStateUpdate

/**
 * Logs success and publishes the reward. No reduce runs here, so isError keeps its previous value.
 */
suspend fun SimpleSyntax<EnterCodeState, ActivateCodeResponse>.handleData(
    model: EnterCodeViewModel,
    response: ActivateCodeResponse
) {
    (model.referralUseCase as ReferralTracker).analytics.logEvent(
        "referral_invited_result",
        mapOf(
            "result" to true
        )
    )
    // Existing referral state is cleared before the new reward is sent.
    model.referralStateProvider.clear()
    // A missing wallet balance or usdc becomes 0f, and reward is passed unchanged.
    model.referralStateProvider.send(
        ReferralStateUpdate.create(
            newState = ReferralReward(
                response.walletBalance?.lstar ?: 0f,
                response.usdc ?: 0f,
                response.reward
            )
        )
    )
}
