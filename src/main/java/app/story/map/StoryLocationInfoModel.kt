/*
 * Groups a dialog cap, a cup requirement, a height and a dialog coordinate list.
 */
package app.story.map

internal data class StoryLocationInfoModel(
    val maxDialogs: Int,
    val cupsNeeded: Int,
    val height: Int,
    val dialogCoordinates: List<StoryDialogCoordinate>
)
