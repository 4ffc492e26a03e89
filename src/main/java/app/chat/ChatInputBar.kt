/*
 * Lays out the chat input panel. A top row holds an optional phrase icon, the text field and a
 * translate icon; a centered control row holds tasks, the mic and a mode-dependent right button;
 * bottom spacing grows with the on-screen keyboard. All state arrives as parameters and every tap
 * is reported through callbacks, so the only state kept here is the animated mic size. When
 * connectLostError is non-null, the column takes ContentModifiers.connectionLost and a retry
 * banner is stacked over it in the same Box.
 */
package app.chat

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.modifiers.ContentModifiers
import org.letmespeak.R

@Composable
fun ChatInputContent(
    text: String,
    micState: MicState,
    micEnabled: Boolean,
    isPhraseMode: Boolean,
    onTextChange: (String) -> Unit,
    onTasksClick: () -> Unit,
    onMicClick: () -> Unit,
    onTranslateClick: () -> Unit,
    onFinishClick: () -> Unit,
    onMaterialsClick: () -> Unit,
    onCantHearBalloonDismiss: () -> Unit,
    onTextDone: (KeyboardActionScope) -> Unit,
    micError: Throwable?,
    isEnabled: Boolean,
    focusRequester: FocusRequester,
    isCompact: Boolean,
    connectLostError: Throwable?,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children, so the banner declared after the Column is drawn above the input
    // controls.
    Box(modifier = modifier) {
        Column(modifier = if (connectLostError != null) ContentModifiers.connectionLost else Modifier) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.width(16.dp))
                // Both branches take 24dp, so the text field starts at the same x position in
                // either mode.
                if (isPhraseMode) {
                    Icon(
                        painter = painterResource(R.drawable.ic_phrase),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = onMaterialsClick),
                        tint = AppColors.secondary
                    )
                } else {
                    // placeholder
                    Spacer(modifier = Modifier.size(24.dp))
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the field whatever width is left after the fixed 112dp of
                // spacers and icons (16+24+16 on the left, 16+24+16 on the right). The caller owns
                // focusRequester and can use it to move focus into the field.
                DialogueTextField(
                    value = text,
                    onValueChange = onTextChange,
                    onTextDone = onTextDone,
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester)
                        .padding(top = 8.dp),
                    enabled = isEnabled
                )
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_translation),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onTranslateClick),
                    tint = AppColors.secondary
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isEnabled reaches the text field, tasks, mic and finish or pronounce buttons,
                // but not the phrase or translate icons, which stay clickable.
                TasksIconButton(onClick = onTasksClick, enabled = isEnabled)
                Spacer(modifier = Modifier.width(52.dp))
                // Switching isCompact animates between 48dp and DefaultMicSize instead of jumping;
                // the 52dp spacers on each side do not change.
                val micSize by animateDpAsState(if (isCompact) 48.dp else DefaultMicSize)
                // micEnabled and isEnabled are passed separately; micError feeds the balloon,
                // which reports dismissal through onCantHearBalloonDismiss.
                MicButtonWithBalloon(
                    micState,
                    micEnabled,
                    sizeDp = micSize,
                    onClick = onMicClick,
                    cantHearError = micError,
                    onCantHearBalloonDismiss = onCantHearBalloonDismiss,
                    enabled = isEnabled
                )
                Spacer(modifier = Modifier.width(52.dp))
                // In non-phrase mode the pronounce button calls onMaterialsClick, the same
                // callback that the phrase icon uses in phrase mode.
                if (isPhraseMode) {
                    FinishIconButton(onClick = onFinishClick, enabled = isEnabled)
                } else {
                    PronounceIconButton(onClick = onMaterialsClick, enabled = isEnabled)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Height follows the keyboard inset: zero while the keyboard is hidden, the keyboard
            // height while it is shown, which lifts both rows above it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }

        // Shown whenever connectLostError is non-null, whatever isEnabled is; retry taps go to
        // onRetryClick.
        if (connectLostError != null) {
            ConnectLostBanner(
                modifier = Modifier.align(Alignment.Center),
                onRetryClick = onRetryClick
            )
        }
    }
}
