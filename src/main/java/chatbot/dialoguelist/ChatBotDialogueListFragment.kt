/*
 * Puts the chatbot scenario list composable into a ComposeView inside the app theme. The view
 * model it gets is scoped to this fragment, so the list state outlives configuration changes.
 */
package chatbot.dialoguelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel

/** Hosts the chatbot's scenario list. */
internal class ChatBotDialogueListFragment : BaseFragment() {

    private val viewModel: ChatBotDialogueListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposing with the view lifecycle lets the same fragment build a fresh composition when
        // its view is recreated from the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ThemedContainer.ThemedContent {
                ChatBotDialogueListScreen(viewModel = viewModel)
            }
        }
    }
}
