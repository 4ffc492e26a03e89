/*
 * Invoked with a state that it ignores, it logs the welcome_i_am_new event through the view
 * model's analytics use case.
 */
package app.auth.create

import app.createaccount.state.CreateAccountState
import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel

class WelcomeEventTracker(private val viewModel: CreateAccountViewModel) : (CreateAccountState) -> Unit {
  override fun invoke(state: CreateAccountState) {
    viewModel.analyticsUseCase.logEvent("welcome_i_am_new")
  }
}
