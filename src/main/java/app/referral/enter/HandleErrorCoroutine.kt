/*
 * Handles a failed activation inside an Orbit intent. It logs referral_invited_result with false,
 * then sets isError, which the fragment uses for its red label and error border.
 */
package app.referral.enter

import app.analytics.impl2.AnalyticsTracker as ReferralTracker
import com.example.englishapp.feature.referral.data.model.response.ActivateCodeResponse
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<EnterCodeState, ActivateCodeResponse>.handleError(
    model: EnterCodeViewModel
) {
    (model.referralUseCase as ReferralTracker).analytics.logEvent(
        "referral_invited_result",
        mapOf("result" to false)
    )
    // copy leaves code and isProgress unchanged.
    reduce {
        state.copy(isError = true)
    }
}
