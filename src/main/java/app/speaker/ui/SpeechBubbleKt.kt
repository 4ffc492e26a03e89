/*
 * Draws a chat speech bubble: an optional speaker button or a fixed gap, then the text on a
 * rounded background, with a circular avatar over the bottom-end corner. MessageBubble feeds it
 * from a user message. It keeps the playback progress state, hands that state to
 * SoundPlayerProgressSideEffect, and derives the loading flag from the progress and the message.
 */
package app.speaker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.chatbot.ChatMessage
import app.dialogue.SpeakerIcon
import app.soundplayer.SoundPlayerProgressSideEffect
import typography.AppTypography
import coil.compose.AsyncImage
import colors.AppColors

@Composable
fun SpeechBubble(
    text: String,
    avatar: Any?,
    soundProgress: Float,
    onSpeakerClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    showPlayIcon: Boolean = true,
) {
    // The row is pinned bottom-start and the 50dp avatar bottom-end. With the row's 34dp end
    // padding, the bubble's last 16dp lies under the avatar, which is drawn later and so sits on
    // top.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(end = 34.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showPlayIcon) {
                SpeakerIcon(
                    backgroundColor = AppColors.speakerBackground,
                    playerProgress = soundProgress,
                    isPlaying = isLoading,
                    onClick = onSpeakerClick
                )

               Spacer(modifier = Modifier.width(12.dp))
            }
            else {
                // Without the icon, a fixed 52dp gap keeps the text indented.
                Spacer(modifier = Modifier.width(52.dp))
            }
            // Weight with fill false lets long text wrap within the remaining space while short
            // text keeps its own width. The small 4dp corner is bottom-end, beside the avatar, and
            // the 28dp end padding keeps the text clear of the 16dp overlap.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .background(
                        AppColors.bubbleBackground,
                        RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
                    )
                    .padding(
                        start = 20.dp,
                        top = 16.dp,
                        end = 28.dp,
                        bottom = 16.dp
                    ),
                style = AppTypography.bubble,
                color = AppColors.bubbleText,
            )
        }
        // Mirror the avatar horizontally unless the layout is right-to-left
        val mirror = if (LocalLayoutDirection.current != LayoutDirection.Rtl) Modifier.scale(-1f, 1f) else Modifier
        // The clip and the mirror come after the border, so they act on the picture inside the
        // circle; mirroring a circle leaves its outline unchanged.
        AsyncImage(
            model = avatar,
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .border(2.dp, AppColors.avatarBorder, CircleShape)
                .clip(CircleShape)
                .then(mirror)
                .align(Alignment.BottomEnd)
        )
    }
}

@Composable
fun MessageBubble(
    message: ChatMessage.UserMessage,
    onSpeakerClick: () -> Unit,
    modifier: Modifier = Modifier,
    showPlayIcon: Boolean = true
) {
    // Unkeyed, so progress survives recomposition but restarts at 0 if the bubble leaves
    // composition; within this function it is only handed to the side effect call below.
    val playerProgress = remember { mutableStateOf(0.0f) }
    // Example: isPlayerLoading false with progress 0.3 still passes true as isPlaying; only false
    // with progress 0 passes false.
    val showLoading = message.isPlayerLoading || playerProgress.value > 0.0f

    SpeechBubble(
        text = message.text,
        avatar = message.avatar,
        soundProgress = playerProgress.value,
        onSpeakerClick,
        modifier = modifier,
        isLoading = showLoading,
        showPlayIcon = showPlayIcon
    )

    // Observe progress
    SoundPlayerProgressSideEffect(
        speakerProgress = playerProgress,
        playerHolder = message.playerProducer
    )
}
