/*
 * Turns a speed callback into a no-argument action that passes half speed, 0.5.
 */
package app.dialogue.conversation

internal class PlaybackSpeedSlowAction(
    private val onSpeedChange: (Float) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSpeedChange(0.5f)
    }
}
