/*
 * Renders the subscription error view with fixed title and button strings, the error text taken
 * from the state, and a button that hides the bottom sheet in the caller's coroutine scope.
 */
package app.subscription.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import colors.AppColors
import app.subscription4.SubscriptionState
import app.ui.ErrorContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.letmespeak.R

internal class SubscriptionErrorContent(
    private val errorState: SubscriptionState,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke() {
        // errorState must be a SubscriptionState.SubscriptionError, because the cast used for the
        // description throws ClassCastException during composition for any other state.
        ErrorContent(
            title = stringResource(id = R.string.subscription_error_title),
            titleColor = AppColors.textPrimary,
            description = (errorState as SubscriptionState.SubscriptionError).error,
            buttonText = stringResource(id = R.string.transaction_error_button),
            iconRes = R.drawable.ic_error_oragne,
            onButtonClick = { scope.launch { sheetState.hide() } }
        )
    }
}
