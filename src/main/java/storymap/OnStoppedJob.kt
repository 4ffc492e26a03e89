/*
 * Only when the story is marked as shown does this reset the repository's speech audio player on
 * the main dispatcher; otherwise it does nothing.
 */
package storymap

import androidx.lifecycle.viewModelScope
import audio.SpeechAudioPlayer
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Handles a screen hide event for [StoryMapViewState].
 */
internal fun OnStoppedJob(sink: SimpleSyntax<StoryMapViewState, MapAction>, viewModel: StoryMapViewModel) = with(sink.state) {
	if (isShowStory)
		// The reset is skipped when the player is null.
		viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
			(viewModel.storyLocationRepository as SpeechAudioPlayer).player?.reset()
		}
}
