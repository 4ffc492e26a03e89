/*
 * Reports the current phrase's score to analytics, then starts a separate intent that returns to
 * the map.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

suspend fun closeConversationHandler(
  viewModel: DialogueViewModel,
  scope: SimpleSyntax<DialogueViewState, DialogueEvent>,
) {
  val state = scope.state
  val currentPhraseId = viewModel.getCurrentPhraseId(state)
  // Missing dialog data is sent as -1 for order and id, and progress goes as a whole percent, so
  // 0.5 becomes 50.
  viewModel.dialogueAnalytics.onPhraseScored(
    scope.state.dialog?.orderNumber ?: -1,
    scope.state.dialog?.dialogId ?: -1,
    currentPhraseId,
    (scope.state.progress * 100).toInt(),
    scope.state.dialog?.location?.code,
  )
  viewModel.intent { goBackToMap(viewModel) }
}
