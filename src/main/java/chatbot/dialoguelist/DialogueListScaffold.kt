package chatbot.dialoguelist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot2.ChatbotDialogueContent
import chatbotitems.ChatBotListItemModel
import modifiers.enabledClickable

/**
 * Content slot that receives the surrounding scaffold's insets. They go into contentPadding, so
 * rows can scroll beneath the bars while the 16dp side margin stays fixed.
 */
private class DialogueListScaffold(
    private val listState: LazyListState,
    private val items: List<ChatBotListItemModel>,
    private val onItemClick: (ChatBotListItemModel) -> Unit,
    private val selectedIndex: Int,
): @Composable (PaddingValues) -> Unit {
        @Composable
        override fun invoke(paddingValues: PaddingValues) {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = paddingValues,
            ) {
                // Both fixed items come before the dialogues, so the first dialogue row sits at
                // index 2.
                item(content = DialogueListComposition.topItem)

                item(content = DialogueListComposition.bottomItem)

                items(items) { item ->
                    ChatbotDialogueContent.showDialogue(
                        title = item.title,
                        id = item.id,
                        available = item.available,
                        url = item.avatarUrl,
                        // Clicks are only handled while the dialogue is available
                        modifier = Modifier.padding(vertical = 8.dp).enabledClickable(item.available) { onItemClick(item) }
                    )
                }

            }
        }
    }
