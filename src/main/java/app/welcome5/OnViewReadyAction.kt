/*
 * Prepares the language screen once its view is ready. It logs the screen and sets the welcome
 * progress for this onboarding step. It then creates a device profile, stores the access and
 * refresh tokens, and loads the language list into state. The items are replaced only if every
 * earlier step succeeds; otherwise the state keeps its previous items. A purchase fetch is then
 * launched on the app scope without being awaited, so it outlives this action and its errors are
 * dropped.
 */
package app.welcome5

import app.onboarding.OnboardingStep
import app.profile.data.ProfileRepositoryImpl
import app.welcome4.WelcomeLanguageSelection
import app.welcome4.WelcomeLanguageState
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import kotlinx.coroutines.launch
import language2.LanguageItem
import logging.Logger
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import welcome.progress.WelcomeProgressModel

internal class OnViewReadyAction(
    private val viewModel: WelcomeLanguageViewModel,
) : ContainerAction<WelcomeLanguageState, WelcomeLanguageSelection, Unit>() {

    override suspend fun StoreScope<WelcomeLanguageState, WelcomeLanguageSelection>.invoke(param: Unit) {
        viewModel.analyticsUseCase.logScreen("welcome_screen_lang")
        reduce {
            // The offset for the WelcomeLanguage step comes from the interactor and is merged into
            // the existing progress.
            val progressState = state.welcomeProgress.withCurrentProgress(
                viewModel.onboardingProgressInteractor.getStepOffset(OnboardingStep.WelcomeLanguage)
            )
            state.copy(welcomeProgress = progressState)
        }

        // Creates the profile, stores both tokens, then loads the languages; any failure along the chain is logged once
        runCatching {
            val profileRepository = viewModel.userRepository.profileRepository as ProfileRepositoryImpl
            val deviceId = viewModel.tokenHelper.getDeviceId()
            profileRepository.profileApi.createProfile(CreateProfileBody(deviceId))
        }.mapCatching { accessTokenResponse ->
            viewModel.tokenHelper.setAccessToken(accessTokenResponse.token)
            val refreshTokenResponse =
                viewModel.tokenUseCase.fetchToken(accessTokenResponse.token, viewModel.tokenHelper.getDeviceId())!!
            viewModel.tokenHelper.setRefreshToken(refreshTokenResponse.token)
            refreshTokenResponse
        }.mapCatching {
            viewModel.languageRepository.dataSource.api.getLanguages()
        }.onSuccess { languages ->
            reduce {
                // Each loaded language starts unselected, and this replaces any earlier list and
                // its selection.
                state.copy(items = languages.map { language ->
                    LanguageItem(
                        code = language.code,
                        flag = language.flag,
                        title = language.title,
                        isSelected = false
                    )
                })
            }
        }.onFailure { error ->
            Logger.error("token_info_get: error ${error.message}")
        }
        viewModel.contextProvider.appScope().launch {
            runCatching {
                viewModel.getSubscription.fetchPurchases()
            }
        }
    }

}
