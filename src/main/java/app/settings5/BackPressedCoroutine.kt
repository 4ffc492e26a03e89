package app.settings5

import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel

/**
 * Back press only leaves the screen through the router; no other navigation event is sent here.
 */
fun SettingsViewModel.backPressedCoroutine() {
    settingsRepository.exit()
}
