/*
 * Presents a bottom sheet that either offers a character for purchase or shows a generic error,
 * depending on the given sheet state. For an offer, the state's price, the amount still needed and
 * whether funds suffice are passed to the shared purchase sheet. Confirming hides the sheet in a
 * coroutine and only then reports the character to the caller. The error view's button only hides
 * the sheet. A null state falls through to the else branch and draws a spacer.
 */
package paywall.purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import character.Character
import app.purchase2.PurchaseSheet as CharacterPurchaseSheet
import app.ui.AppBottomSheetContainer
import app.ui.AppModalBottomSheet
import app.ui.ErrorState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PurchaseSheet(
    sheetState: ModalBottomSheetState,
    state: PurchaseSheetState?,
    onPurchaseClick: (Character) -> Unit,
    onTopUpClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    AppModalBottomSheet(
        sheetContent = {
            when (state) {
                is PurchaseSheetState.PurchaseCharacter -> {
                    CharacterPurchaseSheet(
                        character = state.character,
                        price = state.price,
                        topUpPrice = state.leftMoneyToBuy,
                        showPurchaseButton = state.hasEnoughMoney,
                        confirmPurchaseClick = {
                            coroutineScope.launch {
                                sheetState.hide()
                                // The lambda captures this composition's state, so the reported
                                // character is the one on screen when the button was pressed, even
                                // if the state changes during the hide animation.
                                onPurchaseClick(state.character)
                            }
                        },
                        onTopUpClick = onTopUpClick,
                    )
                }
                is PurchaseSheetState.CommonError -> {
                    AppBottomSheetContainer {
                        ErrorState(
                            onButtonClick = {
                                coroutineScope.launch { sheetState.hide() }
                            }
                        )
                    }
                }
                else -> {
                    Spacer(Modifier.height(10.dp))
                }
            }
        },
        sheetState = sheetState,
    ) {}
}
