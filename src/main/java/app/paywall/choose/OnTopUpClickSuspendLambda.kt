/*
 * Posts ShowLoading as a side effect, then passes the state's purchaseCharacterInfo to the
 * purchase delegate's trackPurchase, in that order.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.onTopUpClickSuspendLambda(
    viewModel: PaywallChooseCharacterViewModel
) {
    postSideEffect(PaywallEvent.ShowLoading)
    // The info is read from state at call time, so it reflects the latest reduce.
    viewModel.purchaseDelegate.trackPurchase(state.purchaseCharacterInfo)
}
