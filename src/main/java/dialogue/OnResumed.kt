/*
 * On resume, starts the background ambience intent and, when the screen is 1 and the dialog has an
 * order number, an intent that loads that story.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

suspend fun onResumed(
  viewModel: DialogueViewModel,
  scope: SimpleSyntax<DialogueViewState, DialogueEvent>,
) {
  viewModel.intent { playBackgroundAmbient(viewModel) }
  if (scope.state.screen == 1) {
    scope.state.dialog?.orderNumber?.let {
      viewModel.intent(LoadStoryCoroutine(it, viewModel)::invoke)
    }
  }
}
