/*
 * Picks what the modal sheet renders from the current BottomSheetContent. PurchaseCharacter gets a
 * purchase sheet with price, remaining money, purchase and top-up callbacks; ErrorState gets the
 * error content inside a bottom sheet container; any other value gets a 10 dp spacer.
 */
package app.character.purchase2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.purchase2.PurchaseSheet
import app.ui.AppBottomSheetContainer
import kotlinx.coroutines.CoroutineScope
import m0.i4_2

@Composable
fun PurchaseModalSheetContent(
    viewModel: PurchaseCharacterFragment,
    sheetState: MutableState<PurchaseCharacterFragment.BottomSheetContent>,
    coroutineScope: CoroutineScope,
    navigator: i4_2
) {
    when (sheetState.value) {
        is PurchaseCharacterFragment.BottomSheetContent.PurchaseCharacter -> {
            // The is-branch alone does not allow a smart cast here, because sheetState.value is a
            // property read through the MutableState interface, so the value is read again and
            // cast explicitly.
            val state = sheetState.value as PurchaseCharacterFragment.BottomSheetContent.PurchaseCharacter
            PurchaseSheet(
                character = state.character,
                price = state.price,
                leftMoney = state.leftMoneyToBuy,
                hasEnoughMoney = state.hasEnoughMoney,
                onPurchaseClick = PurchaseLaunchAction(coroutineScope, navigator, viewModel, state),
                onTopUpClick = OnTopUpClickRef(viewModelOf(viewModel))
            )
        }

        is PurchaseCharacterFragment.BottomSheetContent.ErrorState -> {
            AppBottomSheetContainer(
                content = ItemContent@{
                    PurchaseBottomSheetContent(coroutineScope, navigator)
                }
            )
        }

        else -> {
            // Any other sheet content renders only a fixed 10 dp gap with no controls.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
