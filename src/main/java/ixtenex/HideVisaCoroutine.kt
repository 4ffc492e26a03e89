/*
 * Decides from the profile whether the visa is hidden and writes that decision into the screen
 * state. invoke builds a HideVisaCheck, whose answer comes from
 * viewModel.hideProfileVisa.isPaidProfile, and runs it through requestFlow. Each Boolean that
 * comes out goes to HideVisaCollector, which reduces it into hideVisa through HideVisaReducer.
 */
package ixtenex

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import flows.collectRequest
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Checks whether the profile visa should be hidden and updates [IxteNexViewState.hideVisa].
 */
internal class HideVisaCoroutine(
  private val viewModel: IxteNexViewModel,
  private val profile: ProfileModel,
) : suspend (SimpleSyntax<IxteNexViewState, IxteNexEffect>) -> Unit {
  override suspend fun invoke(scope: SimpleSyntax<IxteNexViewState, IxteNexEffect>) {
    val check = HideVisaCheck(viewModel, profile)
    // The collector keeps the intent's scope, so the reduce happens within the same Orbit intent
    // that started the check.
    requestFlow(check).collectRequest(null, HideVisaCollector(scope))
  }

  private class HideVisaCheck(
    private val viewModel: IxteNexViewModel,
    private val profile: ProfileModel,
  ) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean =
      viewModel.hideProfileVisa.isPaidProfile(profile)
  }

  private class HideVisaCollector(
    private val scope: SimpleSyntax<IxteNexViewState, IxteNexEffect>,
  ) : suspend (Boolean) -> Unit {
    override suspend fun invoke(hide: Boolean) {
      scope.reduce(HideVisaReducer(hide))
    }

    private class HideVisaReducer(
      private val hide: Boolean,
    ) : (SimpleContext<IxteNexViewState>) -> IxteNexViewState {
      override fun invoke(
        viewState: SimpleContext<IxteNexViewState>,
      ): IxteNexViewState = viewState.state.copy(hideVisa = hide)
    }
  }
}
