/*
 * Finishes a successful sign-in: clears loading, saves the token, sets the analytics user id, logs
 * "welcome_auth" with the sign-in type, then navigates to profile choice.
 */
package auth.welcome

import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import com.example.englishapp.model.data.ProfilesResponse
import app.navigation.ChooseProfileScreenFactory
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import router.DeferredFactory
import onboarding.AuthState
import onboarding.OnboardingAction

internal suspend fun handleResponse(
    storeScope: StoreScope<AuthState, OnboardingAction>,
    viewModel: AuthViewModel,
    profilesResponse: ProfilesResponse,
) {
    // Loading is cleared first so the screen state is final before navigation.
    storeScope.reduce { state.copy(isLoading = false) }
    // A null token is saved as an empty string.
    viewModel.tokenHelper.saveToken(profilesResponse.token ?: "")
    viewModel.analyticsUseCase.setUserId(profilesResponse.ampId)
    viewModel.analyticsUseCase.logEvent(
        "welcome_auth",
        mapOf(Pair("method", storeScope.state.type))
    )
    viewModel.router.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(profilesResponse, 1)))
}
