/*
 * Invoking this object passes the flag given at construction to the music repository's app-sounds
 * setter, reached through the view model.
 */
package app.settings.music

import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel

class SoundsInAppCoroutine(
    private val viewModel: SettingsMusicViewModel,
    private val enabled: Boolean,
) {
    operator fun invoke() {
        viewModel
            .musicInteractor
            .musicRepository
            .setSoundsInApp(enabled)
    }
}
