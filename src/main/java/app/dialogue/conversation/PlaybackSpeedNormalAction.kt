/*
 * Turns a speed callback into a no-argument action that passes normal speed, 1.0.
 */
package app.dialogue.conversation

internal class PlaybackSpeedNormalAction(
    private val onSpeedChange: (Float) -> Unit,
): () -> Unit {
    override fun invoke() {
        onSpeedChange(1.0f)
    }
}
