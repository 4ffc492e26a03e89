/*
 * Shows the reward screen as Compose content inside a plain fragment view. One fragment-scoped
 * view model is shared by the content layer, the coin animation layer and the back handler, and it
 * is told when the view is torn down.
 */
package reward.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.reward.view.RewardViewModel

class RewardFragment : ReviewBaseFragment() {
    private val viewModel: RewardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(
            context = requireContext(),
        ).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContent {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Box draws its children in order, so the coin animation from RewardScreen
                        // is layered over RewardContent.
                        RewardContent(viewModel)
                        RewardScreen(viewModel)
                    }
                    // System back is consumed here and routed to the view model instead of popping
                    // the fragment.
                    BackHandler {
                        viewModel.onClose()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        viewModel.onDestroy()
        super.onDestroyView()
    }
}
