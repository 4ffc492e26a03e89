/*
 * Hosts the tips screen in a fragment. It returns a ComposeView that renders TipsScreen inside the
 * app theme, using the view model from the fragment's viewModels delegate.
 */
package chatbot.tips.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel

class ChatBotTipsFragment : BaseFragment() {

    private val viewModel: ChatBotTipsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle owner is destroyed, so it follows
        // the fragment's view rather than the fragment, which can outlive its view on the back
        // stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ThemedContainer.ThemedContent {
                TipsScreen(viewModel = viewModel)
            }
        }
    }
}
