/*
 * Describes one numbered location with its cup requirement, dialogs, dialog coordinates and
 * height, as plain immutable data.
 */
package app.story.map

import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

data class StoryLocationModel(
    val location: Int,
    val cupsNeeded: Int,
    val dialogs: List<StoryDialogModel>,
    val dialogCoordinates: List<StoryDialogCoordinate>,
    val height: Int
)
