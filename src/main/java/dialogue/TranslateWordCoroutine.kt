/*
 * Translates a tapped word and stores the word's index and its translation on the current
 * voice-recognition task. Each call cancels the job kept on the view model before launching a new
 * one. The result goes through the repository as a result flow, is parsed from HTML, and reaches
 * state only if it is non-empty.
 */
package dialogue

import android.text.Html
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import flows.collectResult
import result.resultFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.translateWord(
    viewModel: DialogueViewModel,
    currentWord: String,
    index: Int
) {
    // coroutineScope makes this function suspend until the launched job completes or is cancelled.
    coroutineScope {
        // Only the latest translation request is kept running
        viewModel.job?.cancel()
        viewModel.job = launch {
            resultFlow {
                val translation = viewModel.accessRepository.translateFromEn(currentWord)
                // The repository result is parsed as legacy-mode HTML and kept as plain text, so
                // markup does not reach the state.
                Html.fromHtml(translation, Html.FROM_HTML_MODE_LEGACY).toString()
            }.collectResult { translation ->
                if (translation.isNotEmpty()) {
                    reduce {
                        val newTask = (state.currentTask as? DialogueItem.RecognizeVoice)
                            ?.copy(wordHighLightIndex = index, wordHighLightTranslate = translation)
                        // If the current task is no longer voice recognition, the late result is
                        // dropped and the state stays as it was.
                        if (newTask != null) state.copy(currentTask = newTask) else state
                    }
                }
            }
        }
    }
}
