/*
 * Loads story locations into the map state. The first chapterIndex locations become available and
 * are preloaded into the bitmap cache. The location at chapterIndex, if any, sets the stars needed
 * to unlock the next chapter. A single reduce writes these together with the active dialog, the
 * user's stars, whether the first dialog has cups and whether the chat bot is available.
 */
package storymap

import app.story.map.StoryLocationModel
import app.story.map.flattenDialogs
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

suspend fun StoreScope<StoryMapViewState, MapAction>.setLocations(
    locations: List<StoryLocationModel>,
    chapterIndex: Int,
    viewModel: StoryMapViewModel,
    stars: Int,
) {
    // take clamps to the list size: chapterIndex 5 with three locations keeps all three, and
    // currentLocation is null.
    val availableLocations = locations.take(chapterIndex)
    val currentLocation = locations.getOrNull(chapterIndex)

    viewModel.storyLocationBitmapCache.preloadLocations(availableLocations)
    val hasFirstDialogCups = if (viewModel.cupsEnabledProvider()) {
        // A null cups or an empty dialog list also yields true here, since null differs from 0.
        locations.flattenDialogs().firstOrNull()?.cups?.count != 0
    } else {
        false
    }
    reduce {
        // When every dialog has stars the last one stays active, otherwise the first one without stars
        val active =
            if (locations.flattenDialogs().all { it.stars != 0 }) {
                locations.flattenDialogs().lastOrNull()?.orderNumber
            } else {
                locations.flattenDialogs().firstOrNull { it.stars == 0 }?.orderNumber
            } ?: 1

        state.copy(
            allLocations = locations,
            availableLocations = availableLocations,
            activeDialogOrder = active,
            userStars = stars,
            userStarsNeeded = currentLocation?.cupsNeeded ?: -1,
            isNextChapterUnlocked = currentLocation == null || stars >= currentLocation.cupsNeeded,
            hasFirstDialogCups = hasFirstDialogCups,
            isChatBotAvailable = viewModel.chatBotAccessibility.isChatBotAvailable(),
        )
    }
}
