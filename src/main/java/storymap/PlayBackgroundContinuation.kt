/*
 * Starts looping ambient map music when the listener reports music enabled. With music off,
 * nothing changes.
 */
package storymap

import android.media.MediaPlayer
import audio.SpeechAudioPlayer
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import kotlinx.coroutines.CoroutineScope
import org.letmespeak.R

fun CoroutineScope.playBackground(viewModel: StoryMapViewModel) {
    // The repository must be a SpeechAudioPlayer, or this cast throws ClassCastException.
    with(viewModel.storyLocationRepository as SpeechAudioPlayer) {
        if (listener.isMusicEnabled()) {
            // Releasing first means a repeated call replaces the player instead of adding a second
            // one.
            player?.release()
            player = MediaPlayer.create(context, R.raw.ambient_map).apply {
                isLooping = true
                start()
            }
        }
    }
}
