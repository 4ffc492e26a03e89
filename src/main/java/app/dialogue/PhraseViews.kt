/*
 * Renders one dialogue phrase as a speaker button beside a text bubble, and keeps the button's
 * progress ring in step with audio playback. PhraseItem owns the progress state. An effect gets a
 * player from the phrase, watches for playback stopping and reads the playback position once per
 * frame, writing the fraction into that state. TargetAndNativeText holds no state of its own: it
 * passes the fraction and callbacks to SpeakerIcon and builds the bubble's colored text from the
 * phrase's words. Tracking is stopped both by the effect's own dispose step and by
 * ActiveJobHandle, which cancels the last job stored in the shared holder.
 */
package app.dialogue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import dialogue2.DialogueColorfulText
import dialogue2.DialoguePhrase
import dialogue2.TextType
import dialogue2.toColor
import colors.AppColors
import typography.AppTypography
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.letmespeak.R

@Composable
fun PhraseItem(
    phrase: DialoguePhrase,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onTranslateClick: () -> Unit,
    onSpeakerClick: () -> Unit
) {
    // This scope belongs to the composable, so coroutines launched from it are cancelled when
    // PhraseItem leaves the composition.
    val scope = rememberCoroutineScope()
    // Holds the fraction of playback done, from 0 to 1. A value of 0 also means not playing, which
    // SpeakerIcon uses to treat the button as idle and clickable.
    val playerProgress = remember { mutableStateOf(0f) }
    val activeJobHandle = remember { mutableStateOf<Job?>(null) }
    TargetAndNativeText(
        targetText = phrase.colorfulText,
        nativeText = phrase.translations?.nativeText ?: "",
        playerProgress = playerProgress.value,
        onSpeakerClick = onSpeakerClick,
        onTranslateClick = onTranslateClick,
        textType = phrase.textType,
        backgroundColor = backgroundColor,
        modifier = modifier
    )
    // The effect is keyed on the producer. When the producer changes, the previous effect's
    // onDispose runs first, stopping its loop and detaching its listener, before a new player is
    // obtained.
    DisposableEffect(phrase.playerProducer) {
        // If the producer or the player is null, the effect has nothing to track and the progress
        // keeps its current value.
        val player = phrase.playerProducer?.invoke()
        var listener: Player.Listener? = null
        var trackingJob: Job? = null
        if (player != null) {
            trackingJob = scope.launch {
                // Kept so that the tracking stops once the phrase leaves the composition.
                activeJobHandle.value = coroutineContext.job
                val progressListener = object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // Resets the ring once playback pauses or ends, because the loop below
                        // only writes progress while the player is playing.
                        if (!isPlaying) {
                            playerProgress.value = 0f
                        }
                    }
                }
                // Stored outside the coroutine so that onDispose can detach this same listener
                // object.
                listener = progressListener
                player.addListener(progressListener)
                while (isActive) {
                    // Suspends until the next frame, so the position is read once per frame, and
                    // cancellation takes effect at this point.
                    withFrameMillis { }
                    // The duration check keeps the division away from a zero or negative duration.
                    // For example, a position of 1500 ms in a 6000 ms clip gives 0.25.
                    if (player.isPlaying() && player.getDuration() > 0) {
                        playerProgress.value = player.getCurrentPosition().toFloat() / player.getDuration()
                    }
                }
            }
        }
        onDispose {
            trackingJob?.cancel()
            listener?.let { player?.removeListener(it) }
        }
    }
    DisposableEffect(Unit) {
        // The returned object's dispose cancels the job last stored in activeJobHandle when
        // PhraseItem leaves the composition.
        ActiveJobHandle(activeJobHandle)
    }
}

@Composable
fun TargetAndNativeText(
    targetText: DialogueColorfulText,
    nativeText: String,
    playerProgress: Float,
    onSpeakerClick: () -> Unit,
    onTranslateClick: () -> Unit,
    textType: TextType,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The size is picked by the ordinal of textType. These values serve below as the bubble's top
    // and bottom padding, not as icon sizes; ordinal 2, for example, gives 16.dp on top and 12.dp
    // below.
    val speakerIconSize = remember(textType) {
        when (textType.ordinal) {
            0 -> 16.dp
            1 -> 22.dp
            2 -> 16.dp
            else -> throw NoWhenBranchMatchedException()
        }
    }
    val translationIconSize = remember(textType) {
        when (textType.ordinal) {
            0 -> 16.dp
            1 -> 22.dp
            2 -> 12.dp
            else -> throw NoWhenBranchMatchedException()
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The overlay color is blended over the row background, so the circle's fill follows
        // whatever background the caller passes.
        SpeakerIcon(
            backgroundColor = AppColors.speakerOverlay.compositeOver(backgroundColor),
            playerProgress = playerProgress,
            onClick = onSpeakerClick
        )
        Spacer(modifier = Modifier.width(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(AppColors.bubble, shape = RoundedCornerShape(20.dp, 20.dp, 8.dp, 20.dp))
                .padding(start = 16.dp, top = speakerIconSize, end = 16.dp, bottom = translationIconSize)
        ) {
            // A weight without fill lets the text shrink to leave room for the translate button,
            // but does not stretch it when the text is short.
            Column(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                val builder = AnnotatedString.Builder()
                targetText.words.forEachIndexed { i, pw ->
                    builder.withStyle(AppTypography.phrase.toSpanStyle().copy(color = pw.type.toColor())) {
                        append(pw.word)
                        if (i != targetText.words.lastIndex) append(" ")
                    }
                }
                Text(
                    text = builder.toAnnotatedString(),
                    style = AppTypography.phrase
                )
                // Only NativeText shows the translation under the phrase, and only TargetText
                // shows the translate button; any other type shows neither.
                if (textType == TextType.NativeText) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = nativeText,
                        style = AppTypography.nativePhrase,
                        color = AppColors.textSecondary
                    )
                }
            }
            if (textType == TextType.TargetText) {
                Spacer(modifier = Modifier.width(8.dp))
                IconActionButton(
                    onTranslateClick,
                    R.drawable.ic_translation,
                    AppColors.translateIcon
                )
            }
        }
    }
}
