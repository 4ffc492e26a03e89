/*
 * Provides the chat input placeholder as one stored composable lambda, shared by every caller:
 * full-width, centered text in the secondary color and input typography.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

object PlaceholderHolder {
    val placeholderContent: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.chatbot_dialogue_conversation_input_placeholder),
            color = AppColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTypography.input
        )
    }
}
