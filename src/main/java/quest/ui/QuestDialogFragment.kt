/*
 * Hosts the quest dialog in a fragment by returning a ComposeView that renders QuestDialogScreen
 * inside the app theme, using a view model scoped to this fragment. The bottom sheet starts hidden
 * and skips the half-expanded stop, and every resume sends an intent to the view model.
 */
package quest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.quest.dialog.view.QuestDialogScreen
import com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import app.ui.compose.ThemedContainer
import app.hilt.BaseFragment as QuestDialogBaseFragment

internal class QuestDialogFragment : QuestDialogBaseFragment() {

    private val viewModel: QuestDialogViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(context = requireContext()).apply {
            setContent {
                // Disposes the composition when the view tree's lifecycle owner is destroyed,
                // which for a fragment is its view lifecycle, so the content is rebuilt with each
                // new view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContainer.ThemedContent {
                    val sheetState = rememberModalBottomSheetState(
                        ModalBottomSheetValue.Hidden,
                        skipHalfExpanded = true,
                    )
                    QuestDialogScreen(viewModel, sheetState)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from the background, not only on first
        // display.
        viewModel.intent { OnResumeLoader(viewModel) }
    }
}
