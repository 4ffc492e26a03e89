/*
 * Holds the immutable UI state of the story map. By default it has no locations, all counters at
 * zero, and only the find-current-dialog flag set to true. As a data class, it compares by value
 * and is copied to make altered states.
 */
package storymap

import app.story.map.StoryLocationModel

data class StoryMapViewState(
    val isShowStory: Boolean = false,
    val isProgress: Boolean = false,
    val allLocations: List<StoryLocationModel> = emptyList(),
    val availableLocations: List<StoryLocationModel> = emptyList(),
    val activeDialogOrder: Int = 0,
    val userStars: Int = 0,
    val userStarsNeeded: Int = 0,
    val isFindCurrentDialogVisible: Boolean = true,
    val isNextChapterUnlocked: Boolean = false,
    val userCups: Int = 0,
    val isChatBotAvailable: Boolean = false,
    val hasFirstDialogCups: Boolean = false,
)
