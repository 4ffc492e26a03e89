/*
 * Keeps the screen state in step with the cached profile. invoke uses Orbit's
 * repeatOnSubscription, so collecting cacheProfileUseCase.createFlow(false) runs while the
 * container is being observed and starts again after a new subscription. For every emitted
 * profile, ListenProfileEmitter launches three separate intents (timer, improve-character check
 * and visa check) and then reduces the profile and its earnings into the state.
 */
package ixtenex

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

/**
 * Subscribes to profile updates from [IxteNexViewModel.cacheProfileUseCase]; for each
 * profile it starts the profile-driven intents and reduces [IxteNexViewState].
 */
internal class ListenProfileCoroutine(
  private val viewModel: IxteNexViewModel,
) : suspend (SimpleSyntax<IxteNexViewState, IxteNexEffect>) -> Unit {
  override suspend fun invoke(scope: SimpleSyntax<IxteNexViewState, IxteNexEffect>) {
    scope.repeatOnSubscription(ListenProfileCollector(viewModel, scope))
  }

  private class ListenProfileCollector(
    private val viewModel: IxteNexViewModel,
    private val scope: SimpleSyntax<IxteNexViewState, IxteNexEffect>,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
      viewModel.cacheProfileUseCase.createFlow(false).collect(ListenProfileEmitter(viewModel, scope))
    }

    private class ListenProfileEmitter(
      private val viewModel: IxteNexViewModel,
      private val scope: SimpleSyntax<IxteNexViewState, IxteNexEffect>,
    ) : FlowCollector<ProfileModel> {
      override suspend fun emit(profile: ProfileModel) {
        // These intents are launched, not awaited, so the reduce below can run before they finish,
        // and nothing here cancels the set launched for an earlier profile.
        viewModel.intent { startTimer(viewModel, profile) }
        viewModel.intent(transformer = ImproveCharacterCoroutine(viewModel))
        viewModel.intent(transformer = HideVisaCoroutine(viewModel, profile))
        scope.reduce(ProfileEarningsReducer(viewModel, profile))
      }
    }
  }
}
