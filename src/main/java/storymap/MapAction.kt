package storymap

/**
 * Side effects posted by the story map coroutines.
 */
sealed interface MapAction
{
    // Carries the target location index and a vertical offset.
    data class ScrollToDialog(val locationIndex:Int,val yOffset:Int):MapAction
    object ContinueStory:MapAction
    object CompleteStory:MapAction
}
