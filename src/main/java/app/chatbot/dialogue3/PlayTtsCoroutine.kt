package app.chatbot.dialogue3

import android.net.Uri
import app.chatbot.chatMessageKey
import app.chatbot.withPlayerProducer
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import com.example.englishapp.feature.chatbot.dialogue.view.PlayMessageCollector
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import java.io.File

internal class PlayTtsCoroutine(private val viewModel: ChatBotDialogueViewModel, private val file: File?, private val text: String) {
  suspend operator fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.invoke() {
    // Without a file the player gets the string "null".
    val fileUri = file?.let { Uri.fromFile(it) }.toString()
    // Suspends until the IO dispatcher returns the player.
    val player = withContext(viewModel.audioUrlFetcher.dispatchers.io) {
      viewModel.audioUrlFetcher.fetchPlayer(fileUri)
    }.apply {
      // On completion the player is released before the played message is marked, as its own intent.
      addCallbackListener {
        release()
        viewModel.intent {
          state.messages.firstOrNull { it.chatMessageKey() == text }?.let { with(PlayMessageCollector(viewModel, it)) { invoke() } }
        }
      }
      play()
    }
    reduce {
      state.copy(messages = state.messages.map {
        // Only messages whose key equals text get the player; the rest are kept unchanged.
        if (it.chatMessageKey() == text) it.withPlayerProducer { player } else it
      })
    }
  }
}
