/*
 * Handles the navigation click by first logging an analytics event through the view model's
 * analyticsUseCase, then posting a ShowDismissed side effect.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

internal suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.NavigationClickCoroutine(viewModel: PaywallChooseCharacterViewModel) {
    viewModel.analyticsUseCase.logEvent("welcome_paywall_common")
    postSideEffect(PaywallEvent.ShowDismissed)
}
