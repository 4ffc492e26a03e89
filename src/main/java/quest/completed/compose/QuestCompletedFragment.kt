/*
 * Hosts the quest-completed UI as Compose content inside a Hilt-injected fragment. The view it
 * returns is a ComposeView that stacks the reward bottom-sheet screen and the coin-reward
 * animation layer in a centered Box. Both composables read the same view model. The fragment
 * forwards view destruction and back presses to that view model, so the view model decides how the
 * flow ends.
 */
package quest.completed.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.Modifier
import app.hilt.BaseFragment
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel
import app.ui.compose.ThemedContainer.ThemedContent
import app.fragment.onBackPressed
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestCompletedFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes, and both
     * composables below share this instance.
     */
    private val viewModel: QuestCompletedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                ThemedContent {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.Center
                    ) {
                        // Box draws later children on top, so the coin animation from
                        // BindListeners is layered above the sheet layout.
                        QuestCompletedScreen(viewModel)
                        BindListeners(viewModel)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The view model is told about teardown before the base class destroys the view.
        viewModel.onViewDestroyed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are handed to the view model instead of being handled here.
        onBackPressed {
            viewModel.onBackPressed()
        }
    }
}
