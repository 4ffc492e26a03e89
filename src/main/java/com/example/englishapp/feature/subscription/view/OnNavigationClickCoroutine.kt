/*
 * Handles a navigation click: when the paywall was opened from PopupSource.Welcome it logs the
 * common welcome-paywall event and posts NavigateBack for the view, otherwise it calls
 * router.exit() directly.
 */
package com.example.englishapp.feature.subscription.view

import app.purchase.PopupSource
import app.subscription.view.SubscriptionState
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun onNavigationClickCoroutine(viewModel: SubscriptionViewModel, scope : StoreScope<SubscriptionState, SubscriptionEffect>) {
    val arg = viewModel.getUiState()

    if (arg.from === PopupSource.Welcome) {
        viewModel.analytics.logWelcomePaywallCommon()
        scope.postSideEffect(SubscriptionEffect.NavigateBack)
    } else {
        viewModel.router.exit()
    }
}
