/*
 * Side effects the story map posts: a scroll to a location index with a vertical offset, or a
 * continue or complete story signal.
 */
package storymap

import androidx.compose.ui.unit.Dp

sealed interface MapAction
{
    data class ScrollToLocation(val locationIndex:Int,val yOffset:Dp):MapAction
    object ContinueStory:MapAction
    object CompleteStory:MapAction
}
