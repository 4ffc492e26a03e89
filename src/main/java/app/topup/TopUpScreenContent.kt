/*
 * Builds the top-up screen for a TopUpWalletFragment using two bottom-sheet states: one for the
 * top-up box and one for the result sheet. The view model's side effects and the box content both
 * act on the top-up sheet state. The result sheet's content gets the coroutine scope and the
 * result sheet state. Hiding the top-up sheet makes the fragment's navigator exit.
 */
package app.topup

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import composestate.collectSideEffect

import app.ui.AppBottomSheetWithDefaults
import app.ui.DisposeEffectWhenHidden

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TopUpScreenContent(
    fragment: TopUpWalletFragment,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Both sheets start hidden and skip the half-expanded stop, so they move only between hidden
    // and fully expanded.
    val topUpSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val resultSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Side effects from the view model go to TopUpResultCollector, which gets the top-up sheet
    // state.
    fragment.viewModel.collectSideEffect(
        sideEffect = TopUpResultCollector(
            context = context,
            topUpSheetState = topUpSheetState,
        ),
    )
    BoxWithConstraints(Modifier.fillMaxSize()) {
        with(TopUpBoxContent(walletState = topUpSheetState, viewModelOwner = fragment)) { invoke() }
    }
    // The sheet's trailing body block is empty; all result UI comes from sheetContent.
    AppBottomSheetWithDefaults(
        modifier = Modifier.fillMaxSize(),
        sheetState = resultSheetState,
        sheetContent = {
            with(TopUpModalWrapperContent(coroutineScope = coroutineScope, walletState = resultSheetState)) { invoke() }
        },
    ) {}
    // Leaves the screen once the top-up sheet is hidden.
    DisposeEffectWhenHidden(sheetState = topUpSheetState) {
        fragment.navigator.exit()
    }
}
