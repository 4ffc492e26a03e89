/*
 * Runs the screenshot state's capture hook if one is set, then always runs the given callback.
 */
package app.dialogue.conversation

import app.screenshot.ScreenshotState

internal class InvokeOptionalThenAction(
    private val holder: ScreenshotState,
    private val onFinish: () -> Unit,
): () -> Unit {
    override fun invoke() {
        holder.onCapture?.invoke()
        onFinish()
    }
}
