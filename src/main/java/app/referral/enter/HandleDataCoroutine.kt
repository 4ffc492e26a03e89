/*
 * Handles a successful code activation inside an Orbit intent of EnterCodeViewModel. It logs a
 * positive referral_invited_result event, closes the code sheet and opens the activation screen
 * with the reward figures from the response.
 */
package app.referral.enter

import app.analytics.impl2.AnalyticsTracker as ReferralTracker
import com.example.englishapp.feature.referral.data.model.response.ActivateCodeResponse
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.navigation.ActivateCodeScreenFactory
import router.DeferredFactory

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
    // The code sheet closes before the activation screen opens over the screen below it.
    model.referralStateProvider.exit()
    // A missing walletBalance, lstar or usdc becomes 0f, so the factory always gets numbers;
    // reward is passed through as it is.
    model.referralStateProvider.navigateTo(
        DeferredFactory.create(
            clearContainer = false, creator = ActivateCodeScreenFactory(
                response.walletBalance?.lstar ?: 0f,
                response.usdc ?: 0f,
                response.reward
            )
        )
    )
}
