package app.settings5

import app.navigation.WelcomeScreen
import app.screen.NavigationEvent
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel

/**
 * Navigates to WelcomeScreen only when exitUseCase succeeds; a failure is caught and nothing is
 * posted.
 */
suspend fun SettingsViewModel.exitCoroutine() {
    runCatching { exitUseCase.execute() }
        .onSuccess {
            settingsRepository.post(NavigationEvent.create(creator = WelcomeScreen))
        }
}
