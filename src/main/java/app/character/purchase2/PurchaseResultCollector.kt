/*
 * Routes each PurchaseEvent to one of two bottom sheets: dialog events store a PurchaseState in
 * characterState and show dialogDelayer, while result events store a PurchaseOutcome in
 * purchaseState and show resultDelayer. Each state is written synchronously before the show is
 * launched, so the sheet opens with its content set. Only the dialog sheet has a hide path here.
 */
package app.character.purchase2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paywall.purchase.PurchaseResult as PurchaseOutcome
import paywall.purchase.PurchaseSheetState as PurchaseState

internal class PurchaseResultCollector(
    private val scope: CoroutineScope,
    private val characterState: MutableState<PurchaseState?>,
    private val dialogDelayer: ModalBottomSheetState,
    private val purchaseState: MutableState<PurchaseOutcome?>,
    private val resultDelayer: ModalBottomSheetState
) : (PurchaseEvent) -> Unit {
    override fun invoke(event: PurchaseEvent) {
        when (event) {
            is PurchaseEvent.ShowPurchaseCharacterDialog -> {
                characterState.value = PurchaseState.PurchaseCharacter(
                    character = event.character,
                    price = event.price,
                    leftMoneyToBuy = event.leftMoneyToBuy,
                    hasEnoughMoney = event.hasEnoughMoney
                )
                // show() is a suspend function of ModalBottomSheetState, so it must run in a
                // coroutine launched in scope.
                scope.launch {
                    dialogDelayer.show()
                }
            }
            is PurchaseEvent.ShowCommonErrorDialog -> {
                characterState.value = PurchaseState.CommonError(error = event.error)
                scope.launch {
                    dialogDelayer.show()
                }
            }
            is PurchaseEvent.DismissEvent -> {
                // Only dismisses and leaves characterState as it is, so the last PurchaseCharacter or
                // CommonError stays set.
                scope.launch {
                    dialogDelayer.hide()
                }
            }
            is PurchaseEvent.ShowPurchaseResultSuccess -> {
                // Success and error share resultDelayer, and only the PurchaseOutcome subtype
                // tells them apart.
                purchaseState.value = PurchaseOutcome.PurchaseSuccess(character = event.character)
                scope.launch {
                    resultDelayer.show()
                }
            }
            is PurchaseEvent.ShowPurchaseResultError -> {
                purchaseState.value = PurchaseOutcome.PurchaseError(character = event.character)
                scope.launch {
                    resultDelayer.show()
                }
            }
        }
    }
}
