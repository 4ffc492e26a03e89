/*
 * Either no stars, or how many stars were got and how many are needed.
 */
package app.storymap2

sealed interface StarsState {
    object NoStars : StarsState
    data class Stars(val starsGot: Int, val starsNeeded: Int) : StarsState
}
