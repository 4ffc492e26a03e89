package app.paywall.choose

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.AppModalBottomSheet
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.PaywallEvent

/**
 * The paywall under a sheet that offers a common character once the paywall is dismissed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PaywallChooseCharacterScreen(viewModel: PaywallChooseCharacterViewModel) {
    val state = viewModel.collectAsState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    viewModel.collectSideEffect { event ->
        when (event) {
            PaywallEvent.ShowDismissed -> scope.launch { sheetState.show() }
            PaywallEvent.ShowClosed -> scope.launch { sheetState.hide() }
            else -> Unit
        }
    }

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
}
