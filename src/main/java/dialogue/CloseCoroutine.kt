package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import dialogue2.reset
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * What the recognizer heard for the current spoken task: checked against the phrase word by word,
 * shown on the task, and the task handled as right or wrong.
 */
internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.CloseCoroutine(
    viewModel: DialogueViewModel,
    results: ArrayList<String>,
    scores: FloatArray?,
) {
    val task = state.currentTask as? DialogueItem.RecognizeVoice ?: return
    val result = viewModel.recognizePhrase.recognize(task.phrase.translations?.targetText.orEmpty(), results, scores)
    reduce {
        val current = state.currentTask as? DialogueItem.RecognizeVoice
        if (current != null) state.copy(currentTask = current.reset().copy(result = result)) else state
    }
    viewModel.handleTask(task, result?.isSuccess == true, results.firstOrNull().orEmpty())
}
