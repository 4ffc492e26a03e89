/*
 * Registers an account as an Orbit intent body. It marks the state as loading and calls the
 * profile API with the email and password. On success it stores the returned token, logs analytics
 * and navigates onward. On failure it clears loading and raises the error flag.
 */
package app.auth.create

import app.profile.data.ProfileRepositoryImpl
import app.navigation.ChooseProfileScreenFactory
import router.DeferredFactory
import app.createaccount.state.CreateAccountState
import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import orbit.syntax.reduce

class CreateAuthProfileCoroutine(
  private val viewModel: CreateAccountViewModel,
  private val email: String,
  private val password: String
) : suspend (SimpleSyntax<CreateAccountState, Any>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<CreateAccountState, Any>) {
    // Clears any earlier error before the new attempt.
    syntax.reduce { state.copy(isProgress = true, isError = false) }
    runCatching {
        // If the repository is not a ProfileRepositoryImpl, the cast throws here and the same
        // onFailure path handles it as a failed request.
        val repository = viewModel.profileRepositoryHolder.repository as ProfileRepositoryImpl
        repository.profileApi.createAuthProfile(AuthPersonBody(email, password))
    }.onSuccess { profile ->
        viewModel.tokenHelper.saveToken(profile.ctoken)
    }.onSuccess {
        viewModel.analyticsUseCase.setUserProperty("email" to email)
        viewModel.analyticsUseCase.logEvent("welcome_registration", mapOf("email" to email))
        viewModel.router.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 1)))
    }.onFailure {
        // Registration failed: stop the progress and show the error text
        syntax.reduce { state.copy(isProgress = false, isError = true) }
    }
  }
}
