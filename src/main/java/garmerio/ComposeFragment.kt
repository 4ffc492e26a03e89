/*
 * Hosts Compose content in a fragment as a modal bottom sheet. onCreateView builds a ComposeView
 * whose themed content remembers an expanded sheet state, stores it in stateHolder and lays the
 * sheet out around SheetContent. dismissSheet later uses that stored state to animate the sheet
 * away before running its block. It must be called from a coroutine, and it only hides the sheet
 * once composition has set stateHolder.
 */
package garmerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.compose.ThemedContainer.ThemedContent
import viewmodels.FragmentViewModelFactories

/**
 * A fragment whose [SheetContent] shows as a modal bottom sheet over the screen below it;
 * [dismissSheet] hides the sheet before running what closes the fragment.
 */
@OptIn(ExperimentalMaterialApi::class)
abstract class ComposeFragment : Fragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The sheet's state while it is composed. */
    var stateHolder: ModalBottomSheetState? = null

    @Composable
    abstract fun SheetContent(bottomPadding: Dp)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {
                    // The sheet starts expanded and skips the half-expanded stop, so it opens
                    // fully.
                    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
                    // This runs again on each recomposition, but remember keeps it the same state
                    // object.
                    stateHolder = sheetState
                    // SheetContent always gets zero bottom padding here.
                    AppModalWrappedBottomSheetLayout(sheetState = sheetState, sheetContent = { SheetContent(0.dp) })
                }
            }
        }

    suspend fun dismissSheet(block: () -> Unit) {
        // hide suspends until the sheet is hidden. When stateHolder is still null, block runs at
        // once.
        stateHolder?.hide()
        block()
    }
}
