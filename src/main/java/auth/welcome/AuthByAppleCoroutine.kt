/*
 * Starts Apple sign-in by setting the loading flag and type "apple", moving the pager on with
 * NextPage, then fetching profiles for str. Success goes to handleResponse; any thrown error is
 * logged under the "LMS" tag and clears loading.
 */
package auth.welcome

import timber.log.Timber

import android.util.Log
import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import onboarding.AuthState
import onboarding.OnboardingAction

internal suspend fun authByApple(
    storeScope: StoreScope<AuthState, OnboardingAction>,
    viewModel: AuthViewModel,
    str: String,
) {
    storeScope.reduce { state.copy(isLoading = true, type = "apple") }
    storeScope.postSideEffect(OnboardingAction.NextPage)
    runCatching {
        // The !! turns a null result into a NullPointerException, which runCatching catches and
        // sends to onFailure like a network error.
        viewModel.appleSignInUseCase.fetchProfiles(str)!!
    }.onSuccess { response ->
        handleResponse(storeScope, viewModel, response)
    }.onFailure { th ->
        Timber.Forest.tag("LMS")
        Timber.Forest.e(Log.getStackTraceString(th))
        storeScope.reduce { state.copy(isLoading = false) }
    }
}
