/*
 * Grades a sentence task once the user has entered enough ending words: it joins the input words
 * into an answer, marks the current task correct or incorrect in state, plays a matching sound
 * when music is enabled, and after a two-second pause passes the outcome to the view model's
 * handleTask.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import app.task2.AnswerResult
import kotlinx.coroutines.delay
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun checkSentenceResult(
  viewModel: DialogueViewModel,
  scope: SimpleSyntax<DialogueViewState, DialogueEvent>,
) {
  val state = scope.state
  // The current task must be a sentence item, or this cast throws.
  val sentence = state.currentTask as DialogueItem.Sentence
  val splitUserInput =
    sentence.userInput.count { DialogueViewModel.SENTENCE_SPLITTER.containsMatchIn(it.text) }
  // Grading runs only when the count exactly equals endWordsCount; for example, with endWordsCount
  // 2, one or three matching words skip it.
  if (splitUserInput == sentence.endWordsCount) {
    // Words are joined with single spaces and compared exactly, so case and punctuation must match
    // the target text.
    val answer = sentence.userInput.joinToString(" ") { it.text }
    val result =
      if (answer == (sentence.phrase.translations?.targetText ?: "")) {
        AnswerResult.Correct
      } else {
        AnswerResult.Incorrect
      }
    scope.reduce {
      // Copy the state as it is when the reducer runs
      this.state.copy(
        currentTask = sentence.copy(result = result),
      )
    }
    val soundPlayer = viewModel.soundPlayer
    if (result == AnswerResult.Correct) {
      if (soundPlayer.settings.isMusicEnabled()) {
        soundPlayer.play(R.raw.easy_talk_resources_sounds_actions_correct_answer_selected)
      }
    } else {
      if (soundPlayer.settings.isMusicEnabled()) {
        soundPlayer.play(R.raw.easy_talk_resources_sounds_actions_incorrect_answer_selected)
      }
    }
    // handleTask runs only after a 2000 ms wait that follows the state update and the sound.
    delay(2000)
    viewModel.handleTask(
      sentence,
      result == AnswerResult.Correct,
      answer,
    )
  }
}
