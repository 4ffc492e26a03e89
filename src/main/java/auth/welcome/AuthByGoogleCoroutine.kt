package auth.welcome

import timber.log.Timber

import android.util.Log
import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import orbit.syntax.b
import orbit.syntax.c
import orbit.syntax.d
import onboarding.AuthState
import onboarding.OnboardingAction

internal suspend fun authByGoogle(
    storeScope: id0.b_2<AuthState, OnboardingAction>,
    viewModel: AuthViewModel,
    str: String,
) {
    // Type is set before the request because handleResponse reads it back as the logged method.
    storeScope.d { a.copy(isLoading = true, type = "google") }
    // The page advances before authorization and is never moved back, even on failure.
    storeScope.c(OnboardingAction.NextPage)
    runCatching {
        viewModel.googleSignInUseCase.authorize(str)
    }.onSuccess { response ->
        viewModel.b { handleResponse(this, viewModel, response) }
    }.onFailure { th ->
        Timber.Forest.tag("LMS")
        Timber.Forest.e(Log.getStackTraceString(th))
        // Only loading is cleared on failure. The type stays "google".
        storeScope.d { a.copy(isLoading = false) }
    }
}
