/*
 * Shows a currency picker inside a modal bottom sheet built with Compose, driven by
 * ZalraLixCurrencyViewModel through Orbit state and side effects. The sheet starts hidden and is
 * opened by ShowBottomSheetEffect. The view model's state supplies the amounts and the selected
 * currency, and currency clicks go back to onCurrencySelect. A system back press is passed to the
 * view model, and its BackPressed side effect hides the sheet. The block given to
 * DisposeEffectWhenHidden then calls exit on the account interactor.
 */
package app.zalralix.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import app.ui.ShowBottomSheetEffect
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

class ZalraLixCurrencyFragment : BaseFragment() {

    private val viewModel: ZalraLixCurrencyViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {

            setContent {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // merely when the ComposeView is detached from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                ThemedContainer.ThemedContent {

                    // With skipHalfExpanded set, the sheet moves only between hidden and fully
                    // expanded.
                    val sheetState = rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        skipHalfExpanded = true,
                    )

                    val state by viewModel.collectAsState()

                    // Only BackPressed is handled and all other side effects are ignored; hide()
                    // suspends while the sheet animates closed.
                    viewModel.collectSideEffect { sideEffect ->
                        if (sideEffect is ViewEvent.BackPressed) sheetState.hide()
                    }

                    BoxWithConstraints {

                        AppModalWrappedBottomSheetLayout(
                            modifier = Modifier,
                            sheetContent = {
                                CurrencySelector(
                                    usdcAmount = state.usdcAmount,
                                    lstarAmount = state.lstarAmount,
                                    modifier = Modifier
                                        .heightIn(min = this@BoxWithConstraints.maxHeight - 48.dp),
                                    selectedCurrency = state.selectedCurrency,
                                    onCurrencyClick = viewModel::onCurrencySelect
                                )
                            },
                            sheetState = sheetState,
                        ) {
                            ShowBottomSheetEffect(sheetState)
                        }
                    }

                    // Keying on Unit registers the back callback once, when the effect first
                    // enters the composition, rather than on every recomposition.
                    LaunchedEffect(Unit) {
                        addBackPressedCallback { viewModel.onBackPressed() }
                    }

                    DisposeEffectWhenHidden(sheetState) {
                        viewModel.accountInteractor.exit()
                    }
                }
            }
        }
    }
}
