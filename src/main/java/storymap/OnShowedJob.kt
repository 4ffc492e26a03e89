/*
 * Marks the story as shown, starts background playback without awaiting it, then submits the map
 * update coroutine as a new intent.
 */
package storymap

import androidx.lifecycle.viewModelScope
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles a screen shown event for [StoryMapViewState].
 */
internal suspend fun OnShowedJob(scope: SimpleSyntax<StoryMapViewState, MapAction>, viewModel: StoryMapViewModel) {
	scope.reduce(OnShowedReducer)
	// Launched so playBackground does not suspend this job; Main.immediate runs it inline when
	// already on the main thread.
	viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
		playBackground(viewModel)
	}
	viewModel.intent(UpdateMapCoroutine(viewModel))
}
