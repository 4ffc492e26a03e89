/*
 * Holds the list's inputs in a composable function object that renders DialogueListContent with
 * the limit flag, the dialogues and both click callbacks.
 */
package chatbot.dialoguelist

import androidx.compose.runtime.Composable
import chatbotitems.ChatBotListItemModel

private class DialogueListComposable(
    private val isLimitReached: Boolean,
    private val dialogues: List<ChatBotListItemModel>,
    private val onDialogueClick: (ChatBotListItemModel) -> Unit,
    private val onCloseLimitClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DialogueListContent(isLimitReached, dialogues, onDialogueClick,onCloseLimitClick)
        }
    }
