/*
 * Lays out a chat bot message as a speech bubble with a round avatar overlapping its bottom-left
 * corner. ChatMessageItem turns a BotMessage and the playing flag into a DisplayMode and hands it
 * to ChatMessageBody. ChatMessageBody then draws a Lottie spinner, a waveform or the full text
 * view (MessageDetails) for that mode. Playback progress and waveform samples live in two
 * remembered states that ChatMessageItem hands to SoundPlayerProgressSideEffect. Every read of
 * them recomposes the bubble with fresh values.
 */
package app.speaker.ui

import typography.AppTypography

import colors.AppColors

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.chatbot.ChatMessage
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import app.highlight.HighlightedText
import highlight.highlightedTextColors
import modifiers.avatarStyle
import org.letmespeak.R
import app.soundplayer.SoundPlayerProgressSideEffect

@Composable fun ChatMessageBody(
    text: String,
    type: DisplayMode,
    speakerName: String?,
    onSpeakerClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSoundBarClick: () -> Unit = {},
    wordTranslate: String? = null,
    wordTranslateIndex: Int = -1,
    onWordClick: (String, Int) -> Unit = { _, _ -> },
    onWordHighlightDismiss: () -> Unit = {},
    isAdvancedLevel: Boolean = false,
    textTranslate: String? = null,
    isTextTranslateProgress: Boolean = false,
    isMessageProgress: Boolean = true,
    waveform: ShortArray? = null,
    isPlaying: Boolean = waveform != null,
    onTranslateClick: () -> Unit = {},
) {
    // Keyed on type, so the dp value is recomputed only when the mode changes. Used as the
    // bubble's top padding, not as an image size: Progress gives 9.dp, the other modes 16.dp.
    val avatarSize = remember(type) {
        when (type) {
            DisplayMode.Text -> 16
            DisplayMode.Visualizer -> 16
            DisplayMode.Progress -> 9
        }.dp
    }
    // Matches the top padding, so a Progress bubble shrinks evenly to 9.dp above and below the
    // 30.dp spinner.
    val bottomPadding = remember(type) {
        when (type) {
            DisplayMode.Text -> 16
            DisplayMode.Visualizer -> 16
            DisplayMode.Progress -> 9
        }.dp
    }
    // Text keeps 12.dp at the end so words run close to the bubble edge. The spinner and the
    // waveform get a wider 24.dp margin.
    val endPadding = remember(type) {
        when (type) {
            DisplayMode.Text -> 12
            DisplayMode.Visualizer -> 24
            DisplayMode.Progress -> 24
        }.dp
    }

    // The Box lets the avatar be drawn over the bubble row. Both are aligned to BottomStart.
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(start = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Message bubble
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .background(
                        AppColors.bubbleBackground,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 16.dp),
                    )
                    .padding(start = 32.dp, top = avatarSize, end = endPadding, bottom = bottomPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight with fill = false lets the content shrink to its own width while still
                // capping it at the room the Row has left.
                Column(modifier = Modifier.weight(1f, fill = false)) {
                    when (type) {
                        DisplayMode.Progress -> LoadingSpinner(
                            modifier = Modifier.size(30.dp),
                        )
                        DisplayMode.Visualizer -> Waveform(
                            isPlaying = isPlaying,
                            waveform = waveform,
                            modifier = Modifier.clickable(onClick = onSoundBarClick),
                        )
                        // The slots are crossed on purpose. MessageDetails shows textTranslate
                        // where its speakerName goes. Its onSpeakerClick receives this
                        // composable's onTranslateClick, and its onTranslateClick receives
                        // onSpeakerClick. Traced to the end, the translate icon calls
                        // onTranslateClick and the speaker animation calls onSpeakerClick.
                        DisplayMode.Text -> MessageDetails(
                            text = text,
                            speakerName = textTranslate,
                            isPlaying = isTextTranslateProgress,
                            isAdvancedLevel = isAdvancedLevel,
                            onSpeakerClick = onTranslateClick,
                            onTranslateClick = onSpeakerClick,
                            translateText = wordTranslate,
                            index = wordTranslateIndex,
                            isTranslateProgress = isMessageProgress,
                            onWordClick = onWordClick,
                            onSoundBarClick = onWordHighlightDismiss,
                        )
                    }
                }
            }
            // Keeps 40.dp free on the right so a long message never reaches the screen edge.
            Spacer(modifier = Modifier.width(40.dp))
        }
        // speakerName is the image model loaded by Coil, not displayed text. A 48.dp circle sits
        // at the bottom-left over the 32.dp start inset, so the bubble's own 32.dp start padding
        // keeps the text clear of it.
        AsyncImage(
            speakerName,
            null,
            Modifier
                .size(48.dp)
                .clip(CircleShape)
                .avatarStyle()
                .align(Alignment.BottomStart),
        )
    }
}

/**
 * Renders one bot message bubble and keeps its playback progress and waveform
 * in sync with the message's sound player.
 */
@Composable
fun ChatMessageItem(
    message: ChatMessage.BotMessage,
    speakerName: String?,
    isPlaying: Boolean,
    onSpeakerClick: () -> Unit,
    onTranslateClick: () -> Unit,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onSoundBarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at 0 and is written elsewhere through the state holder. Any value above 0 marks the
    // speaker animation as playing.
    val playerProgress = remember { mutableStateOf(0f) }
    // Stays null until samples arrive. ChatMessageBody's default isPlaying is waveform != null,
    // and no explicit value is passed here, so the visualizer animates only once samples exist.
    val waveform = remember { mutableStateOf<ShortArray?>(null) }
    // Order matters: a message still in progress always shows the spinner, even while playing.
    // Example: isMessageProgress false, isAdvancedLevel true, isPlaying true gives Visualizer. The
    // same message with isPlaying false gives Text.
    val UiState = remember(message, isPlaying) {
        when {
            message.isMessageProgress -> DisplayMode.Progress
            message.isAdvancedLevel && isPlaying -> DisplayMode.Visualizer
            else -> DisplayMode.Text
        }
    }
    // True only while playing outside the spinner state. In Text mode that means a playing message
    // that isn't advanced, and only then does MessageDetails show the speaker animation.
    val isMessageProgress = remember(isPlaying, UiState) {
        isPlaying && UiState != DisplayMode.Progress
    }

    // A text translation alone is enough to treat the message as advanced. That enables the
    // translate icon's primary tint and lets the translation caption show.
    ChatMessageBody(
        text = message.text,
        type = UiState,
        speakerName = speakerName,
        onSpeakerClick = onSpeakerClick,
        modifier = modifier,
        onSoundBarClick = onSoundBarClick,
        wordTranslate = message.wordTranslate,
        wordTranslateIndex = message.wordTranslateIndex,
        onWordClick = onWordClick,
        onWordHighlightDismiss = onWordHighlightDismiss,
        isAdvancedLevel = message.textTranslate != null || message.isAdvancedLevel,
        textTranslate = message.textTranslate,
        isTextTranslateProgress = message.isTextTranslateProgress || playerProgress.value > 0f,
        isMessageProgress = isMessageProgress,
        waveform = waveform.value,
        onTranslateClick = onTranslateClick,
    )
    // Placed after the body but in the same composition. It receives the same state objects the
    // body reads, so its writes reach the bubble on the next recomposition.
    SoundPlayerProgressSideEffect(playerProgress, message.playerProducer, waveform)
}

/**
 * Loops the raw Lottie resource forever. progress is passed as a lambda so each frame is read at
 * draw time.
 */
@Composable fun LoadingSpinner(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_white))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}

/**
 * Wraps the shared app.ui.Waveform at a fixed 32.dp height. The Column carries the caller's
 * modifier, here the click handler.
 */
@Composable fun Waveform(isPlaying: Boolean, waveform: ShortArray?, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        app.ui.Waveform(waveform, Modifier.requiredHeight(32.dp), 13, isPlaying)
    }
}

/**
 * Plays while isPlaying is true. When it turns false, OnIterationFinish lets the current loop end
 * before stopping rather than cutting it off.
 */
@Composable fun SpeakerAnimation(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    repeat: Boolean = true,
    onFinished: () -> Unit,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottie/speaker_animation.json"),
    )
    // Held as the state object, not delegated, so both isPlaying and value can be read below.
    val animationState = animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        iterations = LottieConstants.IterateForever,
        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
    )
    // Dimmed while the animation is idle
    val alpha by animateFloatAsState(if (animationState.isPlaying) 1.0f else 0.6f)
    // Tints every layer of the animation
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(LottieProperty.COLOR, AppColors.primary.toArgb(), "**"),
    )
    // The click is enabled only when repeat is true, and it calls onFinished. The fixed 24.dp size
    // and alpha are applied after the caller's modifier.
    Box(
        modifier = modifier.then(
            Modifier
                .size(24.dp)
                .alpha(alpha)
                .clickable(enabled = repeat, onClick = onFinished),
        ),
    ) {
        LottieAnimation(
            composition = composition,
            progress = { animationState.value },
            modifier = Modifier.size(24.dp),
            dynamicProperties = dynamicProperties,
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Shows the highlighted message text with word tooltips. Below it comes an optional caption and a
 * row of controls. The speakerName caption appears only when the message is advanced and the
 * caption is non-null.
 */
@Composable fun MessageDetails(
    text: String,
    speakerName: String?,
    isPlaying: Boolean,
    isAdvancedLevel: Boolean,
    onSpeakerClick: () -> Unit,
    onTranslateClick: () -> Unit,
    translateText: String?,
    index: Int,
    isTranslateProgress: Boolean,
    onWordClick: (String, Int) -> Unit,
    onSoundBarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A word tap reports the word and its index through onWordClick. The tooltip shows
        // translateText at the given index, so an index of -1 matches no word. Dismissing it calls
        // onSoundBarClick.
        HighlightedText(
            text = text,
            textStyle = AppTypography.message,
            colors = highlightedTextColors(
                AppColors.primary,
                AppColors.highlightBackground,
                AppColors.highlight,
                AppColors.highlightBackground,
            ),
            onDismiss = onSoundBarClick,
            tooltipWordIndex = index,
            tooltipText = translateText,
            onClick = onWordClick,
        )
        if (isAdvancedLevel && speakerName != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = speakerName, color = AppColors.secondary, style = AppTypography.caption)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The speaker animation and its 16.dp gap appear only while isTranslateProgress is
            // true. Otherwise the translate icon stands alone.
            if (isTranslateProgress) {
                SpeakerAnimation(isPlaying = isPlaying, onFinished = onTranslateClick)
                Spacer(modifier = Modifier.width(16.dp))
            }
            TranslateButton(
                enabled = isAdvancedLevel,
                onClick = onSpeakerClick,
            )
        }
    }
}

/**
 * enabled only picks the animated tint between primary and secondary. The icon stays clickable
 * either way.
 */
@Composable fun TranslateButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val tint by animateColorAsState(if (enabled) AppColors.primary else AppColors.secondary)
    Icon(
        painter = painterResource(R.drawable.ic_translation),
        contentDescription = null,
        modifier = modifier.then(Modifier.size(20.dp).clickable(onClick = onClick)),
        tint = tint,
    )
}
