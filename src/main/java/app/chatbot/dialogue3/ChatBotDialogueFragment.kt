/*
 * Shows the dialogue screen in a ComposeView inside the app theme, handing the screen the
 * fragment-scoped view model and the fragment itself.
 */
package app.chatbot.dialogue3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

internal class ChatBotDialogueFragment : BaseChatBotDialogueFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
    // The composition is disposed when the fragment's view lifecycle is destroyed, not when the
    // view detaches from the window.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      ThemedContainer.ThemedContent {
        ChatBotDialogueScreen(viewModel, this@ChatBotDialogueFragment)
      }
    }
  }

  /**
   * The view model is resolved lazily, on first access during composition.
   */
  val viewModel: ChatBotDialogueViewModel by viewModels()
}
