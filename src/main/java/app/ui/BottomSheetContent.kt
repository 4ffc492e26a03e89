/*
 * Creates a modal bottom sheet that starts hidden and never stops half-expanded, and draws its
 * content inside BoxWithConstraints. On first composition it hands the sheet state and a hide
 * callback to the given BaseRouterFragment, so the fragment can control the sheet.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(viewModel: BaseRouterFragment) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    BoxWithConstraints {
        BottomSheetBoxContent(sheetState, viewModel)
    }
    LaunchedEffect(Unit) {
        viewModel.sheetState = sheetState
        // hide() suspends, so the callback launches it in the composition's coroutine scope.
        viewModel.hideAction = {
            scope.launch { sheetState.hide() }
        }
    }
    DisposeEffectWhenHidden(sheetState) { viewModel.retryState.value() }
}
