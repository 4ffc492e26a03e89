/*
 * Holds a color, a label and a content block, and draws them as a chatbot top bar when invoked.
 */
package app.chatbot.dialogue3

import androidx.compose.runtime.Composable

internal class LabeledContentLambda(
    private val color: Long,
    private val label: String,
    private val content: @Composable () -> Unit
) : Function0<Unit> {
    @Composable
    override fun invoke() = ChatBotTopBar(color = color, label = label, content = content)
}
