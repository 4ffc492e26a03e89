/*
 * A click handler object that logs a paywall click tagged "access" and then hides the bottom
 * sheet.
 */
package app.subscription.screen

import androidx.compose.material.ModalBottomSheetState
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AccessClickAction(
    private val viewModel: SubscriptionViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (() -> Unit) {
    override fun invoke() {
        viewModel.analytics.logWelcomePaywallCommonClick("access")
        // hide() suspends while the sheet animates, so it runs in the given scope; the log call
        // above has already finished synchronously.
        scope.launch { sheetState.hide() }
    }
}
