/*
 * Runs the exit use case and, only if it completes without throwing, replaces the navigation root
 * with the welcome screen.
 */
package app.settings5

import app.navigation.WelcomeScreen
import router.DeferredFactory
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel

suspend fun SettingsViewModel.exitCoroutine() {
    runCatching { exitUseCase.exit() }
        .onSuccess {
            settingsRepository.newRootScreen(DeferredFactory.create(creator = WelcomeScreen))
        }
}
