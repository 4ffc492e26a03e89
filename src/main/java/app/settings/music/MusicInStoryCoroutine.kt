/*
 * Invoking this object passes the flag given at construction to the music repository's story-music
 * setter, reached through the view model.
 */
package app.settings.music

import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel

class MusicInStoryCoroutine(
    private val viewModel: SettingsMusicViewModel,
    private val enabled: Boolean,
) {
    operator fun invoke() {
        viewModel
            .musicInteractor
            .musicRepository
            .setMusicInStory(enabled)
    }
}
