/*
 * Shows the error state in the purchase sheet, with its action bound to the given navigator and
 * coroutine scope.
 */
package app.character.purchase2

import androidx.compose.runtime.Composable
import app.ui.ErrorState
import kotlinx.coroutines.CoroutineScope
import m0.i4_2

@Composable
fun PurchaseBottomSheetContent(
    coroutineScope: CoroutineScope,
    navigator: i4_2
) {
    ErrorState(action = LaunchFragmentAction(navigator, coroutineScope))
}
