/*
 * Reports the screen opening, then collects a result flow holding the profile and story locations:
 * a one-location placeholder is set first, loading toggles progress, success passes a chosen index
 * to updateLocations, and completion later submits the find-location coroutine.
 */
package storymap

import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow
import app.story.map.StoryLocationModel
import app.story.map.StoryLocationTable
import app.util.unboxOrZero

/**
 * Handles a screen ready event for [StoryMapViewState]. Loads the profile and the story locations
 * and updates the map state.
 */
internal suspend fun OnViewReadyJob(scope: SimpleSyntax<StoryMapViewState, MapAction>, viewModel: StoryMapViewModel) {
	viewModel.dialogueAnalytics.onScreenOpened()
	resultFlow {
		viewModel.locationProvider.getProfileFlow() to viewModel.getStoryLocationsUseCase.getStoryLocations(120)
	}.onStart {
		// The placeholder takes id 1 and the first table entry's cupsNeeded and height, with no
		// dialogs.
		with(StoryLocationTable.locationInfos[0]) {
			listOf(StoryLocationModel(1, cupsNeeded, emptyList(), emptyList(), height))
		}.let { scope.reduce { state.copy(availableLocations = it) } }
	}.onCompletion {
		// Runs whether the flow ended normally or with an error.
		delay(2000)
		viewModel.intent(transformer = FindLocationCoroutine(viewModel))
	}.collect {
		if (it is ActivateResult.Loading) scope.reduce { state.copy(isProgress = it.isLoading) } else if (it is ActivateResult.Success) {
			val (profile, locations) = it.value
			// last location with any started dialog
			val (profileCups, firstPlayableStory) = profile.cups.unboxOrZero() to locations.indexOfLast { location ->
				location.dialogs.any { dialog -> dialog.stars.unboxOrZero() > 0 }
			}
			val lastIndexCup = locations.indexOfLast { location -> profileCups >= location.cupsNeeded }

			// Example: 5 cups against cupsNeeded 0, 3, 8 gives lastIndexCup 1, so index 2, unless
			// a later location has stars.
			viewModel.updateLocations(maxOf(lastIndexCup + 1, firstPlayableStory), profileCups, locations)
		} else if (it is ActivateResult.Failure) Unit // errors leave the state unchanged
	}
}
