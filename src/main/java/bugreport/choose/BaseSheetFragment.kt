/*
 * Gives subclasses a Compose modal bottom sheet. The view starts with a hidden sheet state and
 * opens it through the show effect. When the sheet becomes hidden again, the dismiss listener runs
 * and the parent's back stack is popped. sheetState is published from inside composition, so it
 * stays null until the first composition has run.
 */
package bugreport.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import app.ui.AppModalBottomSheet
import app.ui.DisposeEffectWhenHidden
import app.ui.ShowBottomSheetEffect
import app.ui.compose.ThemedContainer.ThemedContent
import kotlinx.coroutines.launch

/**
 * Base of a screen shown as a modal bottom sheet over the screen below (ChooseBugFragment): the sheet
 * opens with [SheetContent]; [sheetState] hides it. Once hidden (by the screen, a swipe or back) the
 * dismiss listener runs and the sheet leaves the back stack.
 */
abstract class BaseSheetFragment : BaseFragment() {

    var sheetState: ModalBottomSheetState? = null
        private set

    /**
     * Defaults to a no-op. Only the listener held at the moment the sheet hides is called, so set
     * it before that.
     */
    private var onDismiss: () -> Unit = {}

    @Composable
    abstract fun SheetContent(bottomNavHeight: Dp)

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {
                    // Because half-expanded is skipped, the sheet only moves between hidden and
                    // fully expanded.
                    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                    sheetState = state
                    ShowBottomSheetEffect(state)
                    DisposeEffectWhenHidden(state) {
                        onDismiss()
                        // popBackStack removes the top entry of the parent manager, so this sheet
                        // has to be the last entry added there.
                        parentFragmentManager.popBackStack()
                    }
                    // The sheet content gets a zero bottom inset, and the area behind the sheet is
                    // empty.
                    AppModalBottomSheet(sheetContent = { SheetContent(0.dp) }, sheetState = state) {}
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back only starts hiding the sheet, in the view's lifecycle scope. The listener and the
        // pop then come from the hidden-state effect above. Before the first composition
        // sheetState is null, and back does nothing.
        onBackPressed { viewLifecycleOwner.lifecycleScope.launch { sheetState?.hide() } }
    }
}
