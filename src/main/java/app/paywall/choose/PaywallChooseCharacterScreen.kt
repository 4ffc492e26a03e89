/*
 * Draws the choose-character paywall with three bottom sheets stacked in one Box: an action sheet,
 * a purchase sheet and a result sheet. The view model's side effects choose which sheet opens. For
 * the purchase and result sheets, they first store the content the sheet displays in remembered
 * state. Taps in the sheets go back to the view model through its reference and coroutine helpers.
 */
package app.paywall.choose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.AppModalBottomSheet
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import kotlinx.coroutines.launch
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.PaywallEvent
import paywall.purchase.PurchaseResult
import paywall.purchase.PurchaseScreen
import paywall.purchase.PurchaseSheet
import paywall.purchase.PurchaseSheetState

/**
 * The paywall under a sheet that offers a common character once the paywall is dismissed, and the
 * purchase sheet for the character to buy (or the error of its price lookup), then its result.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PaywallChooseCharacterScreen(viewModel: PaywallChooseCharacterViewModel) {
    val state = viewModel.collectAsState()
    val scope = rememberCoroutineScope()
    // Each sheet keeps its own state and skips the half-expanded stop, so show() opens it fully.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val purchaseSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Content for the purchase sheet. It is set before show() is launched, so the sheet opens with
    // the event's content.
    val purchase = remember { mutableStateOf<PurchaseSheetState?>(null) }
    val resultSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // The same for the result sheet: success or error for the character the event names.
    val result = remember { mutableStateOf<PurchaseResult?>(null) }

    // show and hide suspend, so they run in the composition's coroutine scope. Events not listed
    // here are ignored.
    viewModel.collectSideEffect { event ->
        when (event) {
            // ShowDismissed opens the action sheet, and ShowClosed hides it again.
            PaywallEvent.ShowDismissed -> scope.launch { sheetState.show() }
            PaywallEvent.ShowClosed -> scope.launch { sheetState.hide() }
            is PaywallEvent.ShowPurchaseCharacterDialog -> {
                // The purchase sheet gets the price, the money still missing and whether the
                // balance is enough.
                purchase.value = PurchaseSheetState.PurchaseCharacter(event.character, event.price, event.leftMoneyToBuy, event.hasEnoughMoney)
                scope.launch { purchaseSheetState.show() }
            }
            is PaywallEvent.ShowCommonErrorDialog -> {
                purchase.value = PurchaseSheetState.CommonError(event.error)
                scope.launch { purchaseSheetState.show() }
            }
            is PaywallEvent.ShowPurchaseResultSuccess -> {
                result.value = PurchaseResult.PurchaseSuccess(event.character)
                scope.launch { resultSheetState.show() }
            }
            is PaywallEvent.ShowPurchaseResultError -> {
                result.value = PurchaseResult.PurchaseError(event.character)
                scope.launch { resultSheetState.show() }
            }
            else -> Unit
        }
    }

    // Later children draw on top, so the result sheet lies over the purchase sheet, which lies
    // over the action sheet.
    Box {
        AppModalBottomSheet(
            modifier = Modifier.systemBarsPadding(),
            sheetContent = { ActionButtonsContent(OnContinueFunction(viewModel), OnSelectReference(viewModel))() },
            sheetState = sheetState,
            content = {
                PaywallChooseScreenContent(
                    state.value,
                    OnCharacterClickReference(viewModel),
                    OnItemClickReference(viewModel),
                    OnNavigationClickReference(viewModel)
                )
            }
        )
        PurchaseSheet(
            purchaseSheetState,
            purchase.value,
            onPurchaseClick = { character -> viewModel.collectLatestIn { PurchaseClickCoroutine(viewModel, character) } },
            onTopUpClick = { viewModel.collectLatestIn { onTopUpClickSuspendLambda(viewModel) } },
        )
        // Tapping to play the bought character only reports, through the purchase delegate, that
        // the paywall was shown.
        PurchaseScreen(resultSheetState, result.value, onPlayCharacterClick = { viewModel.purchaseDelegate.trackPaywallShown() })
    }
}
