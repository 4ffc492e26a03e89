/*
 * Acts as a state callback that logs the referral_invited_screen view through the view model's
 * analytics tracker whenever it is invoked.
 */
package app.referral.enter

import app.analytics.impl2.AnalyticsTracker as ReferralTracker
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel

internal class ScreenViewLogger(
    private val model: EnterCodeViewModel
) : (EnterCodeState) -> Unit {
    /**
     * The state argument is ignored; each call logs one screen event.
     */
    override fun invoke(it: EnterCodeState) {
        (model.referralUseCase as ReferralTracker).analytics.logScreen("referral_invited_screen")
    }
}
