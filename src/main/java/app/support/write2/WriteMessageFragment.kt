/*
 * Hosts the write-message Compose screen in a fragment and wires its attach callback to a
 * multi-item media picker, whose chosen URIs go back to the view model as selected files.
 */
package app.support.write2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import app.hilt.BaseFragment
import orbit.syntax.collectLatestIn

internal class WriteMessageFragment : BaseFragment() {

    /**
     * Created lazily and scoped to this fragment; the picker callback and the screen share this
     * one instance.
     */
    private val viewModel by viewModels<WriteMessageViewModel>()

    // Picks several media items and hands the chosen URIs to the view model
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uriList ->
        viewModel.collectLatestIn { onSelectedFiles(uriList, viewModel) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContainer.ThemedContent {
                // The picker is limited to images and videos; its result arrives in
                // filePickerLauncher's callback, not here.
                WriteMessageScreen(
                    viewModel = viewModel,
                    onAttachAction = {
                        filePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    }
                )
            }
        }
    }
}
