/*
 * Hosts the activate-code screen in a fragment by returning a ComposeView that stacks
 * ActivateCodeContent and ActivateCodeScreen in one full-size Box, both given the same view model.
 * Because the view model comes from viewModels(), it is scoped to the fragment and outlives each
 * view it feeds. When the view is torn down, a DestroyHandler intent is sent, and back presses
 * become a HiddenHandler intent.
 */
package app.referral.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.fragment.onBackPressed
import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ActivateCodeFragment : ComponentFragmentBase()
{
    val viewModel: ActivateCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContent {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ActivateCodeContent(viewModel)
                        // Declared after the content, so within the Box the coin reward layer is
                        // drawn above it.
                        ActivateCodeScreen(viewModel)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Posted before super.onDestroyView, while the view model still serves a live view.
        viewModel.intent(DestroyHandler(viewModel))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses go to the view model as an intent rather than to the default back
        // behaviour.
        onBackPressed {
            viewModel.intent(HiddenHandler())
        }
    }
}
