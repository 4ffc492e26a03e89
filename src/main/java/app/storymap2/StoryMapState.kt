/*
 * The map is either hidden or offering the next chapter, along with the stars got and the stars
 * needed.
 */
package app.storymap2

sealed interface StoryMapState {
    data class UnlockNextChapter(val starsGot: Int, val starsNeeded: Int) : StoryMapState
    object Hidden : StoryMapState
}
