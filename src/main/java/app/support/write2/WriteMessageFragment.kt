package app.support.write2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t3_2
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import h.d_2
import orbit.syntax.collectLatestIn

internal class WriteMessageFragment : GrammarBackgroundCity() {

    /**
     * viewModels scopes the view model to this fragment, so the picker callback and the screen
     * share one instance across configuration changes.
     */
    private val viewModel by viewModels<WriteMessageViewModel>()

    // Picks several media items and hands the chosen URIs to the view model
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uriList ->
        viewModel collectLatestIn WriteMessageOnSelectedFiles(uriList, viewModel, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The strategy is set inside setContent, before the themed content is composed.
            setViewCompositionStrategy(t3_2.a_2.a)
            ThemedContainer.ThemedContent {
                WriteMessageScreen(
                    viewModel = viewModel,
                    onAttach = {
                        filePickerLauncher.launch(PickVisualMediaRequest(d_2.a))
                    }
                )
            }
        }
    }
}
