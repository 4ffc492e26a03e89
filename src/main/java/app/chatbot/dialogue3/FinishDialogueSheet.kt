/*
 * Asks whether to end the chat now, with a title, a primary button that finishes and a toggle
 * button that keeps talking. It only draws and forwards the two clicks to the caller's callbacks.
 * What finishing or continuing does is decided where the dialogue is used.
 */
package app.chatbot.dialogue3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import app.ui.ToggleButton
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/**
 * Asks whether to finish the conversation now: finish, or keep talking.
 */
@Composable
fun FinishDialogue(modifier: Modifier, onFinish: () -> Unit, onContinue: () -> Unit) {
    // The caller's modifier is padded by 16 dp on top of whatever it already sets. spacedBy puts
    // 16 dp between the title and each button.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.chatbot_dialogue_finish_dialogue_title),
            color = AppColors.textPrimary,
            style = AppTypography.title,
        )
        // Only the finish button fills the width, so the continue toggle keeps its own size,
        // centered beneath it.
        PrimaryButton(textRes = R.string.chatbot_dialogue_finish_dialogue_finish, modifier = Modifier.fillMaxWidth(), onClick = onFinish)
        ToggleButton(R.string.chatbot_dialogue_finish_dialogue_continue, onClick = onContinue)
    }
}
