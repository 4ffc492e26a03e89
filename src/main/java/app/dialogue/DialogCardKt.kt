/*
 * Renders one dialogue phrase as a speech bubble with an overlapping avatar, text or a waveform,
 * action buttons and a speaker button, and links it to an audio player. PhraseCard owns the
 * per-card state (volume, waveform samples, a coroutine job), picks the TextType to show and
 * passes plain values to PhraseContent, which only lays them out. When phrase.playerProducer
 * changes, an effect obtains a player and hands it, with the shared state holders, to
 * PlayerVolumeEffect. A non-null waveform is what PhraseContent treats as playing.
 */
package app.dialogue

import typography.AppTypography

import colors.AppColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.modifier.avatarFrame
import kotlin.jvm.internal.Ref
import org.letmespeak.R
import dialogue2.DialoguePhrase
import dialogue2.TextType
import app.ui.Waveform

/**
 * The three remembered holders survive recomposition and are shared with the player effect;
 * reading their values below makes the card recompose when they change.
 */
@Composable
internal fun PhraseCard(
    phrase: DialoguePhrase,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onTranslateClick: () -> Unit,
    onSpeakerClick: () -> Unit,
) {
    // This scope is cancelled when the card leaves composition, so coroutines launched from it
    // cannot outlive the card.
    val scope = rememberCoroutineScope()
    // Starts at 0f and reaches SpeakerIcon as playerProgress.
    val volume = remember { mutableStateOf(0f) }
    // Null means no samples, which keeps PhraseContent in its idle layout because isPlaying
    // defaults to waveform != null.
    val waveform = remember { mutableStateOf<ShortArray?>(null) }
    // Kept in a state holder so the disposal effect below and PlayerVolumeEffect refer to the same
    // job.
    val job = remember { mutableStateOf<Job?>(null) }

    // Hidden phrases are shown as a waveform only.
    val textType = remember(phrase.textType, phrase.isHidden) {
        if (phrase.isHidden) {
            TextType.Visualizer
        } else {
            phrase.textType
        }
    }

    // orEmpty turns missing translations into empty text; showActions is false for hidden phrases,
    // which removes the translate button.
    PhraseContent(
        avatarUrl = phrase.original.character?.avatarUrl,
        targetText = phrase.translations?.targetText.orEmpty(),
        nativeText = phrase.translations?.nativeText.orEmpty(),
        backgroundColor = backgroundColor,
        volume = volume.value,
        textType = textType,
        onSpeakerClick = onSpeakerClick,
        onTranslateClick = onTranslateClick,
        modifier = modifier,
        showSpeakerIcon = phrase.isPlayerVisible,
        waveform = waveform.value,
        showActions = !phrase.isHidden,
    )

    // Keyed on playerProducer, so a new producer disposes the previous setup and runs this again;
    // when the producer or its player is null no setup is done, but a dispose result is still
    // returned.
    DisposableEffect(phrase.playerProducer) {
        val player = phrase.playerProducer?.invoke()
        // One mutable box is passed to both calls below, so a value set into it by the first is
        // visible to the second; with a null player it stays null.
        val listener = Ref.ObjectRef<Player.Listener?>()
        if (player != null) {
            PlayerVolumeEffect(scope, listener, player, volume, waveform, job)
        }

        // As the last expression, its result is this effect's dispose result.
        PlayerListenerDisposable(listener, player)
    }

    // Keyed on Unit, so the job is cancelled only when the card leaves composition, not when
    // playerProducer changes.
    DisposableEffect(Unit) {
        onDispose {
            job.value?.cancel()
        }
    }
}

/**
 * Stateless, drawing only from its parameters; isPlaying defaults from the waveform argument.
 */
@Composable
internal fun PhraseContent(
    avatarUrl: String?,
    targetText: String,
    nativeText: String,
    backgroundColor: Color,
    volume: Float,
    textType: TextType,
    onSpeakerClick: () -> Unit,
    onTranslateClick: () -> Unit,
    modifier: Modifier = Modifier,
    showSpeakerIcon: Boolean = true,
    waveform: ShortArray? = null,
    isPlaying: Boolean = waveform != null,
    showActions: Boolean = true,
) {
    // These three sizes are used only as the bubble's paddings below.
    val avatarSize: Dp = remember(textType) {
        when (textType) {
            TextType.Visualizer -> 22.dp
            TextType.TargetText -> 16.dp
            TextType.NativeText -> 16.dp
        }
    }
    val textSize: Dp = remember(textType) {
        when (textType) {
            TextType.Visualizer -> 22.dp
            TextType.TargetText -> 16.dp
            TextType.NativeText -> 12.dp
        }
    }
    // Example: TargetText while playing gives 12.dp, the same while idle gives 16.dp, and
    // Visualizer always gives 16.dp.
    val translationSize: Dp = remember(textType, isPlaying) {
        if (textType != TextType.Visualizer && isPlaying) 12.dp else 16.dp
    }
    Box(modifier = modifier) {
        // The 32.dp start offset plus the bubble's 46.dp start padding leave room for the 64.dp
        // avatar drawn over the bubble's lower-left corner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(start = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With fill = false the bubble shrinks to its content. Example: idle NativeText pads
            // top 16.dp, end 16.dp and bottom 12.dp.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .background(AppColors.bubbleBackground, RoundedCornerShape(20.dp, 20.dp, 20.dp, 8.dp))
                    .padding(start = 46.dp, top = avatarSize, end = translationSize, bottom = textSize),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The waveform animates only while playing and receives null samples when
                    // there are none.
                    if (textType == TextType.Visualizer) {
                        Waveform(
                            samples = waveform,
                            modifier = Modifier.requiredHeight(32.dp),
                            barWidth = 10f,
                            animate = isPlaying,
                        )
                    } else {
                        Text(
                            text = targetText,
                            color = AppColors.textPrimary,
                            style = AppTypography.phrase,
                        )

                        if (textType == TextType.NativeText) {
                            Spacer(modifier = Modifier.height(4.dp))

                            Text(
                                text = nativeText,
                                color = AppColors.textSecondary,
                                style = AppTypography.translation,
                            )
                        }
                    }
                }

                if (showActions) {
                    Spacer(modifier = Modifier.width(8.dp))

                    // Visualizer shows an arrow button; for other types, playing swaps the buttons
                    // for a small static waveform.
                    if (textType == TextType.Visualizer) {
                        IconActionButton(onClick = onTranslateClick, iconRes = R.drawable.ic_arrow_down, tint = AppColors.textSecondary)
                    } else if (isPlaying) {
                        Waveform(
                            samples = waveform,
                            modifier = Modifier.requiredHeight(20.dp),
                            barWidth = 4f,
                            barGap = 4f,
                        )
                    } else {
                        if (textType == TextType.TargetText) {
                            IconActionButton(onClick = onTranslateClick, iconRes = R.drawable.ic_translation, tint = AppColors.accent)
                        }
                        // An idle NativeText card fills a 20.dp slot with blank space.
                        if (textType == TextType.NativeText) {
                            Spacer(modifier = Modifier.size(20.dp))
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The 40.dp spacer takes the icon's place, so the bubble's width does not depend on
            // whether the player is visible.
            if (showSpeakerIcon) {
                SpeakerIcon(
                    backgroundColor = AppColors.speakerTint.compositeOver(backgroundColor),
                    modifier = Modifier.size(40.dp),
                    playerProgress = volume,
                    onClick = onSpeakerClick,
                )
            } else {
                Spacer(modifier = Modifier.size(40.dp))
            }
        }

        // Drawn last in the Box, so the avatar sits above the bubble; a null avatarUrl is passed
        // to AsyncImage as is.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .avatarFrame()
                .align(Alignment.BottomStart),
        )
    }
}
