/*
 * Two-value enum that names whether something is pressed or idle.
 */
package app.ui

enum class PressState {
    Pressed,
    Idle
}
