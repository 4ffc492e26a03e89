/*
 * Hosts the dorbeno screen in a fragment by returning a ComposeView that draws DorbenoRoute inside
 * ThemedContent, driven by a view model scoped to this fragment.
 */
package app.dorbeno.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import app.hilt.BaseFragment

internal class DorbenoFragment : BaseFragment() {

    private val viewModel by viewModels<DorbenoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so it ends with
        // the fragment's view, not the fragment itself, which can outlive its view on the back
        // stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ThemedContent {
                DorbenoRoute(viewModel)
            }
        }
    }
}
