/*
 * Hosts the wallet actions sheet. On composition it reads the view model's current state, renders
 * that state's action list and sends taps to the view model's onActionClick.
 */
package app.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import app.ui.BaseRouterFragment
import com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel
import composestate.collectState
import results.ResultBusProvider

class WalletActionsFragment : BaseRouterFragment() {
    init {
        // The Hilt base injected the app's router; closing the sheet exits through it.
        router = ResultBusProvider.provide()
    }

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes.
     */
    val viewModel: WalletActionsViewModel by viewModels()

    @Composable override
  fun Content(maxHeight: Dp) {
        // Reading .value here makes the sheet recompose whenever the collected state changes.
        val state = viewModel.collectState().value
        RenderActions(
            actions = state.actions,
            onActionClick = viewModel::onActionClick,
        )
    }
}
