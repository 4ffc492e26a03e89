package app.settings5

import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel

/**
 * Back press only clears the settings repository; no navigation event is sent here.
 */
fun SettingsViewModel.backPressedCoroutine() {
    settingsRepository.clear()
}
