/*
 * Lists the four commands that drive PlayAnimation's scrolling bitmap view.
 */
package app.animation2

enum class AnimationAction {
    Start,
    Stop,
    Slow,
    Reset,
}
