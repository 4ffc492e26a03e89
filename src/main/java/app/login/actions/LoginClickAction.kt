/*
 * Signs in with an email and password: it marks the store busy, loads the profile list off the
 * main thread, then either records the session and opens profile selection or flags an error.
 */
package app.login.actions

import app.login.state.LoginAction
import app.login.state.NewLoginState
import app.navigation.ChooseProfileScreenFactory
import router.DeferredFactory
import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import kotlinx.coroutines.withContext
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import profile.usecase.GetProfileListCoroutine

object LoginClickAction {
    suspend operator fun StoreScope<NewLoginState, LoginAction>.invoke(
        viewModel: NewLoginViewModel,
        email: String,
        password: String
    ) {
        reduce { state.copy(isProgress = true, isError = false) }
        runCatching {
            // The request runs on the repository's IO dispatcher, and any exception it throws is
            // captured by runCatching.
            withContext(viewModel.loginRepo.dispatcherProvider.io) {
                GetProfileListCoroutine(viewModel.loginRepo, email, password)()
            }
        }.onSuccess { profile ->
            viewModel.tokenHelper.setToken(profile.token ?: "")
            viewModel.analytics.setUserId(profile.ampId)
            viewModel.analytics.setUserProperty("email" to email)
            viewModel.analytics.logEvent("welcome_auth", mapOf("email" to email))
            viewModel.router.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(profile, 1)))
        }.onFailure {
            // Failure stops the progress state and shows the error, while success leaves
            // isProgress set as it navigates away.
            reduce {
                state.copy(isProgress = false, isError = true)
            }
        }
    }
}
