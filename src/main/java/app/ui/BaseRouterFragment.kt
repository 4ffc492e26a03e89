package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.ThemedContainer
import navigation.ResultBus
import viewmodels.FragmentViewModelFactories

/**
 * A fragment shown as a modal bottom sheet: [Content] is the sheet body.
 */
public abstract class BaseRouterFragment : Fragment() {

    /**
     * The default action calls router.exit(), so router has to be assigned before this action
     * runs.
     */
    public val retryState: MutableState<() -> Unit> = mutableStateOf({
        router.exit()
    })

    /**
     * Reading this before assignment throws, including from the default retry action.
     */
    public lateinit var router: ResultBus

    public var sheetState: ModalBottomSheetState? = null

    /** Hides the sheet; set once the sheet is composed. */
    public var hideAction: () -> Unit = {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The sheet body; maxHeight is the height it may take. */
    @Composable
    public abstract fun Content(maxHeight: Dp)

    /**
     * Final, so subclasses supply their screen only through Content.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContainer.ThemedContent {
                    BottomSheetContent(this@BaseRouterFragment)
                }
            }
        }
    }

    /**
     * Replaces the exit default; later reads of retryState see this action.
     */
    public fun setRetryAction(action: () -> Unit) {
        retryState.value = action
    }
}
