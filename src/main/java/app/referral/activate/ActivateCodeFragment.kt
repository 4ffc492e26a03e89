package app.referral.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t3_2
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.ui.fragment.registerCallback
import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import mvi.intent

class ActivateCodeFragment : ComponentFragmentBase()
{
    /**
     * Scoped to the fragment, so it outlives view recreation and still gets the destroy intent.
     */
    val viewModel: ActivateCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(t3_2.a_2.a)
                ThemedContent {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Both share one Box; the screen comes second, so its coin animation draws
                        // over the content.
                        ActivateCodeContent(viewModel)
                        ActivateCodeScreen(viewModel)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Sent before super, while the view still exists.
        viewModel.intent(DestroyHandler(viewModel))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerCallback(this) {
            viewModel.intent(HiddenHandler())
        }
    }
}
