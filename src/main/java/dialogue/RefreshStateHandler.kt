/*
 * Callable that ignores the state it is given and runs StateRefreshEffect through the view model's
 * blockingIntent.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.blockingIntent

class RefreshStateHandler(
  private val viewModel: DialogueViewModel,
) : (DialogueViewState) -> Unit {

  override operator fun invoke(state: DialogueViewState) {
    viewModel.blockingIntent(StateRefreshEffect(viewModel))
  }
}
