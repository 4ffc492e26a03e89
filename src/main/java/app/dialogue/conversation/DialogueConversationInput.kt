package app.dialogue.conversation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import dialogue2.DialogueItem

/**
 * The panel under the dialogue's lines that holds the learner's current task (or the retry
 * dialog); it grows and shrinks with its content, and is empty while the NPC speaks.
 */
@Composable
fun DialogueConversationInput(
    input: DialogueItem?,
    dialog: StoryDialogModel,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(AppColors.panelBackground, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 16.dp, vertical = if (input == null) 0.dp else 16.dp),
        content = content,
    )
}
