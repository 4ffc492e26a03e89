/*
 * Holds one integer x and y pair that positions a dialog.
 */
package app.story.map

data class StoryDialogCoordinate(
    val x: Int,
    val y: Int
)
