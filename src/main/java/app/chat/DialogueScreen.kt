/*
 * Builds the bottom input panel of a dialogue as a full-width column with rounded top corners that
 * holds ChatInputContent. Apart from a remembered focus requester and the keyboard visibility, it
 * adds nothing of its own and passes every value and callback straight down.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DialogueScreen(
    micState: MicState,
    isEnabled: Boolean,
    onMicClick: () -> Unit,
    onTasksClick: () -> Unit,
    onFinishClick: () -> Unit,
    onTranslateClick: () -> Unit,
    text: String,
    onTextChange: (String) -> Unit,
    onTextDone: (KeyboardActionScope) -> Unit,
    onMaterialsClick: () -> Unit,
    micError: Throwable?,
    onCantHearBalloonDismiss: () -> Unit,
    connectError: Throwable?,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    isMicHintVisible: Boolean = true,
    isOneUserToRecord: Boolean = false,
) {
    // The caller's modifier comes first, so its padding or size wraps the painted panel. Only the
    // top corners are rounded.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppColors.panelBackground,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keeps one FocusRequester across recompositions, so ChatInputContent gets a
        // stable instance.
        val transferFragment = remember { FocusRequester() }
        // This is read during composition, so the panel recomposes when the soft keyboard shows or
        // hides, and the value is passed down as isCompact.
        val isKeyboardOpen = WindowInsets.isImeVisible

        // Some inputs are renamed on the way down: isOneUserToRecord becomes isPhraseMode,
        // isMicHintVisible becomes micEnabled, and connectError becomes connectLostError. The
        // outer modifier is not forwarded, and the child only fills the width.
        ChatInputContent(
            text = text,
            micState = micState,
            isEnabled = isEnabled,
            isPhraseMode = isOneUserToRecord,
            
            onTextChange = onTextChange,
            onTasksClick = onTasksClick,
            onMicClick = onMicClick,
            onTranslateClick = onTranslateClick,
            onFinishClick = onFinishClick,
            onMaterialsClick = onMaterialsClick,
            onCantHearBalloonDismiss = onCantHearBalloonDismiss,
            onTextDone = onTextDone,
            
            micError = micError,
            micEnabled = isMicHintVisible,
            focusRequester = transferFragment,
            isCompact = isKeyboardOpen,
            connectLostError = connectError,
            onRetryClick = onRetryClick,
            
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
