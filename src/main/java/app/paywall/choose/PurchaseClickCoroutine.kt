/*
 * Forwards a purchase click to the view model's purchaseDelegate, passing the chosen character
 * together with purchaseCharacterInfo read from the current store state.
 */
package app.paywall.choose

import character.Character
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.StoreScope
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

internal suspend fun StoreScope<PaywallChooseCharacterState, PaywallEvent>.PurchaseClickCoroutine(viewModel: PaywallChooseCharacterViewModel,character: Character) {
    viewModel.purchaseDelegate.onPurchaseClick(character,state.purchaseCharacterInfo)
}
