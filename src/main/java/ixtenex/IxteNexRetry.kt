package ixtenex

import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Starts [ListenProfileCoroutine] as an intent of the view model.
 */
internal class IxteNexRetry(
  private val viewModel: IxteNexViewModel,
) : (IxteNexViewState) -> Unit {
  /**
   * The view state argument is ignored. Every call starts a new, independent
   * ListenProfileCoroutine intent.
   */
  override fun invoke(viewState: IxteNexViewState) {
    viewModel.intent(transformer = ListenProfileCoroutine(viewModel))
  }
}
