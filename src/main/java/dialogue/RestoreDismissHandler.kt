/*
 * Starts an intent that shows the lose screen only when no hearts remain; any other heart count
 * leaves the state untouched.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

suspend fun restoreDismissHandler(
  viewModel: DialogueViewModel,
  scope: SimpleSyntax<DialogueViewState, DialogueEvent>,
) {
  if (scope.state.hearts == 0) {
    viewModel.intent { ShowLoseScreenAction(viewModel).execute(this) }
  }
}
