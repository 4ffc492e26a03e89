/*
 * Moves on from the language step to the next welcome screen. It reads the welcome progress from
 * the store state and hands it to the chosen screen factory. A remote boolean flag picks which
 * screen comes next. Then playRecognitionTap is called on the view model's eventBus, and
 * navigation goes through its featureFlags object.
 */
package app.welcome5

import app.navigation.MotivationScreenFactory
import app.navigation.WelcomeFoundScreenFactory
import app.welcome4.WelcomeLanguageSelection
import app.welcome4.WelcomeLanguageState
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import motivation.data.RemoteMotivationRepository
import com.github.terrakok.cicerone.androidx.FragmentScreen
import orbit.syntax.StoreScope
import welcome.progress.WelcomeProgressModel

internal class OnContinueClickedAction(
    private val viewModel: WelcomeLanguageViewModel,
) : ContainerAction<WelcomeLanguageState, WelcomeLanguageSelection, Unit>() {

    override suspend fun StoreScope<WelcomeLanguageState, WelcomeLanguageSelection>.invoke(param: Unit) {
        val currentProgress = state.welcomeProgress
        navigateNext(currentProgress, viewModel)
    }

    private fun navigateNext(currentProgress: WelcomeProgressModel, viewModel: WelcomeLanguageViewModel) {
        // Requires resourceLoader to be a RemoteMotivationRepository, otherwise this cast throws.
        val remoteRepository = (viewModel.resourceLoader as RemoteMotivationRepository).remoteRepository
        val query =
            if (remoteRepository.getBoolean("popup_found_us_enabled")) {
                WelcomeFoundScreenFactory(currentProgress)
            } else {
                MotivationScreenFactory(currentProgress)
            }
        val deferred = FragmentScreen(fragmentCreator = query)
        val player = viewModel.eventBus
        // The tap call comes before navigateTo, so it runs while this screen is still current.
        player.playRecognitionTap()
        val navController = viewModel.featureFlags
        navController.navigateTo(deferred)
    }
}
