/*
 * Passes the text and force flag to the task repository as a QuantumUseCase, then raises taskOrder
 * by one.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.quantum.QuantumUseCase
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun sendQuantum(
  viewModel: DialogueViewModel,
  scope: SimpleSyntax<DialogueViewState, DialogueEvent>,
  force: Boolean,
  text: String,
) {
  // Any failure here, including the cast, is caught and dropped, so taskOrder still advances.
  runCatching {
    (viewModel.taskRepository as QuantumUseCase).updateQuantum(text, force)
  }
  scope.reduce {
    state.copy(
      taskOrder = state.taskOrder + 1,
    )
  }
}
