/*
 * Lays out the dialogue screen as one scrolling column: a title, a description section, then one
 * row for each dialogue. The caller owns the scroll position through the LazyListState it passes
 * in. The scaffold's padding goes in as content padding, so the first and last items clear it
 * while scrolled content can still move through it. Row clicks go back to the caller through
 * onDialogueClick.
 */
package chatbot.dialoguelist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot2.ChatbotDescriptionSection
import app.chatbot2.ChatbotDialogueContent
import chatbot.dialoguelist.model.ChatBotListItemModel
import androidx.compose.foundation.clickable

@Composable
internal fun DialogueListScaffold(
    it: PaddingValues,
    listState: LazyListState,
    dialogues: List<ChatBotListItemModel>,
    onDialogueClick: (ChatBotListItemModel) -> Unit,
) {
            // The horizontal padding is a modifier on the whole column, so it narrows the title
            // and description as well as the rows.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = it,
            ) {
                // The title and description take indices 0 and 1, so the first dialogue sits at
                // index 2.
                item { ScreenTitle() }

                item { ChatbotDescriptionSection() }

                items(dialogues) { item ->
                    ChatbotDialogueContent(
                        title = item.title,
                        count = item.id.toInt(),
                        enabled = item.available,
                        subtitle = item.avatarUrl,
                        // Clicks are only handled while the dialogue is available
                        modifier = Modifier.padding(vertical = 8.dp).clickable(enabled = item.available) { onDialogueClick(item) }
                    )
                }

            }
        }
