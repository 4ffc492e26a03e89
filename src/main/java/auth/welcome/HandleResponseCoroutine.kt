package auth.welcome

import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import com.example.englishapp.model.data.ProfilesResponse
import orbit.syntax.d
import navigation.AppDestination
import onboarding.AuthState
import onboarding.OnboardingAction

internal suspend fun handleResponse(
    storeScope: id0.b_2<AuthState, OnboardingAction>,
    viewModel: AuthViewModel,
    profilesResponse: ProfilesResponse,
) {
    storeScope.d { a.copy(isLoading = false) }
    // A null token is saved as an empty string, not skipped.
    viewModel.tokenHelper.saveToken(profilesResponse.token ?: "")
    viewModel.analyticsUseCase.setUserId(profilesResponse.ampId)
    // The method value comes from state.type, which the caller set before authorizing.
    viewModel.analyticsUseCase.logEvent(
        "welcome_auth",
        mapOf(Pair("method", storeScope.a().type))
    )
    viewModel.router.f(AppDestination.openProfile(profilesResponse, 1))
}
