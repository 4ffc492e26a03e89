/*
 * Shows the outcome of a purchase in a modal bottom sheet by mapping the local success or error
 * result onto the shared result sheet's own result type. Every button hides the sheet from a
 * coroutine because hiding is a suspending, animated call. The play-now button calls the caller's
 * callback only after that hide finishes. A null result draws a small spacer instead of result
 * content.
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
import app.purchase2.PurchaseResultSheet
import app.purchase2.PurchaseResult as PurchaseResultType
import app.ui.AppModalBottomSheet
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PurchaseScreen(
    resultSheetState: ModalBottomSheetState,
    result: PurchaseResult?,
    onPlayCharacterClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    AppModalBottomSheet(
        sheetContent = {
            if (result != null) {
                // The when is exhaustive over the sealed interface, so adding a new result kind
                // will not compile here until it is mapped.
                val purchaseResult = when (result) {
                    is PurchaseResult.PurchaseError -> PurchaseResultType.Error(
                        onCloseClick = {
                            coroutineScope.launch {
                                resultSheetState.hide()
                            }
                        },
                    )
                    is PurchaseResult.PurchaseSuccess -> PurchaseResultType.Success(
                        onContinueShoppingClick = {
                            coroutineScope.launch {
                                resultSheetState.hide()
                            }
                        },
                        onPlayNowClick = {
                            coroutineScope.launch {
                                resultSheetState.hide()
                                // This runs only after hide() returns, so the caller's action
                                // starts once the sheet has closed.
                                onPlayCharacterClick.invoke()
                            }
                        },
                    )
                }
                PurchaseResultSheet(
                    character = result.character,
                    result = purchaseResult,
                )
            } else {
                Spacer(Modifier.height(10.dp))
            }
        },
        sheetState = resultSheetState,
    ) {}
}
