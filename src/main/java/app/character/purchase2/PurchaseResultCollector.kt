package app.character.purchase2

import app.character.purchase2.PurchaseCharacterFragment.PurchaseOutcome
import app.character.purchase2.PurchaseCharacterFragment.PurchaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.FragmentStateHolder
import p0.MutableState

/**
 * Turns each PurchaseEvent into a state write plus a launched call. The dialog events go to
 * characterState/dialogDelayer and the result events go to purchaseState/resultDelayer, so each
 * pair is updated independently.
 */
internal class PurchaseResultCollector(
    private val scope: CoroutineScope,
    private val characterState: MutableState<PurchaseState?>,
    private val dialogDelayer: FragmentStateHolder,
    private val purchaseState: MutableState<PurchaseOutcome?>,
    private val resultDelayer: FragmentStateHolder
) : (PurchaseEvent) -> Unit {
    override fun invoke(event: PurchaseEvent) {
        when (event) {
            is PurchaseEvent.ShowPurchaseCharacterDialog -> {
                // The state is written synchronously, before the coroutine is launched, so
                // anything dialogDelayer triggers already sees the new value.
                characterState.value = PurchaseState.ReadyState(
                    character = event.character,
                    price = event.price,
                    leftMoneyToBuy = event.leftMoneyToBuy,
                    hasEnoughMoney = event.hasEnoughMoney
                )
                scope.launch {
                    dialogDelayer.delay()
                }
            }
            is PurchaseEvent.ShowCommonErrorDialog -> {
                characterState.value = PurchaseState.ErrorState(error = event.error)
                scope.launch {
                    dialogDelayer.delay()
                }
            }
            is PurchaseEvent.DismissEvent -> {
                // Only dismisses and leaves characterState as it is, so the last ReadyState or
                // ErrorState stays set.
                scope.launch {
                    dialogDelayer.dismiss()
                }
            }
            is PurchaseEvent.ShowPurchaseResultSuccess -> {
                // invoke returns at once and each event launches its own coroutine, so order
                // depends on scope's dispatcher.
                purchaseState.value = PurchaseOutcome.PurchaseSuccessOutcome(character = event.character)
                scope.launch {
                    resultDelayer.delay()
                }
            }
            is PurchaseEvent.ShowPurchaseResultError -> {
                purchaseState.value = PurchaseOutcome.PurchaseErrorOutcome(character = event.character)
                scope.launch {
                    resultDelayer.delay()
                }
            }
        }
    }
}
