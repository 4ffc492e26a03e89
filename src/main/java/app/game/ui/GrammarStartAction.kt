/*
 * Wraps a callback so that invoking it requests a screenshot capture first, if one is set, then
 * runs onFinish.
 */
package app.game.ui

import app.screenshot.ScreenshotState

class GrammarStartAction(
    val ruleState: ScreenshotState,
    val onFinish: () -> Unit,
) :()->Unit{
    override fun invoke() {
        ruleState.onCapture?.invoke()
        onFinish.invoke()
    }

}
