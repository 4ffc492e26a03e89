/*
 * Asks the view model whether the character can be improved and stores the answer in
 * canImproveCharacter through a reducer.
 */
package ixtenex

import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Checks whether the user can improve their character and updates [IxteNexViewState].
 */
internal class ImproveCharacterCoroutine(
  private val viewModel: IxteNexViewModel,
) : suspend (SimpleSyntax<IxteNexViewState, IxteNexEffect>) -> Unit {
  override suspend fun invoke(collector: SimpleSyntax<IxteNexViewState, IxteNexEffect>) {
    // A null answer counts as false. If the call throws, runCatching swallows the exception and no
    // reduce runs, so the state keeps its previous value.
    runCatching { viewModel.canUserImproveCharacter() ?: false }
      .onSuccess { canImprove ->
        collector.reduce(ImproveCharacterReducer(canImprove))
      }
  }

  private class ImproveCharacterReducer(
    private val canImprove: Boolean,
  ) : (SimpleContext<IxteNexViewState>) -> IxteNexViewState {
    override fun invoke(
      viewState: SimpleContext<IxteNexViewState>,
    ): IxteNexViewState = viewState.state.copy(
      canImproveCharacter = canImprove,
    )
  }
}
