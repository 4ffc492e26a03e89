/*
 * A composable function object that renders only the ScreenTitle, using the stored modifier and
 * ignoring its flag fields.
 */
package chatbot.dialoguelist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DialogueListPreviewContent(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ScreenTitle(modifier)
    }
}
