/*
 * Invoking this object calls exit on the view model's settings repository; it keeps no state of
 * its own.
 */
package app.settings.music

import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel

class OnBackPressedCoroutine(
    private val viewModel: SettingsMusicViewModel,
) {
    operator fun invoke() {
        viewModel
            .settingsRepository
            .exit()
    }
}
