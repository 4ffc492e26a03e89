/*
 * Shows the end of a chat with the bot from the view model's state. It shows how long the chat
 * lasted, how many tasks there were and how many were done, the quality score and the number of
 * mistakes. A button below leaves the screen. Tapping the tips hands over to the view model's
 * onMistakesClick.
 */
package app.chatbot.dialogue3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.countDoneTasks
import app.chatbot.dialogue.FinishResultsPanel
import app.ui.PrimaryButton
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The conversation's result: its length, the tasks done and the quality, then Continue.
 */
@Composable
internal fun ChatBotDialogueFinishScreen(viewModel: ChatBotDialogueViewModel) {
    val state by viewModel.collectAsState()
    // The result chain may be null at either step, so rewards can be null. In that case the
    // quality and the mistake count both show as 0.
    val rewards = state.dialogueResult?.result?.rewards
    val time = state.conversationTimeState
    Column(
        Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The duration is end time minus start time, formatted as a clock by the view model's
        // formatter. cups counts every task, while locations counts only the tasks that
        // countDoneTasks treats as done.
        FinishResultsPanel(
            speed = viewModel.timeFormatter.formatClock(time.endConversationTime - time.startConversationTime),
            cups = state.tasks.size,
            locations = state.tasks.countDoneTasks(),
            percent = rewards?.quality ?: 0,
            tipCount = rewards?.mistakes?.size ?: 0,
            onTipsClick = viewModel::onMistakesClick,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(24.dp))
        // Continue calls the view model's exit; this screen keeps no state of its own.
        PrimaryButton(
            textRes = R.string.chatbot_dialogue_finish_continue,
            modifier = Modifier.fillMaxWidth(),
            onClick = viewModel::exit,
        )
    }
}
