package app.animation

import typography.AppTypography

import colors.AppColors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import bugreport.BugReportDialogue
import com.skydoves.balloon.TextForm
import dialogue2.DialogueItem.RecognizeVoice
import org.letmespeak.R
import prinenex.model.RecognitionResult
import app.balloon.AppBalloon
import tooltip.rememberBalloon

@Composable
fun PhraseTaskDialog(
    phraseTask: RecognizeVoice,
    onTranslateClick: () -> Unit,
    onPlaySoundClick: () -> Unit,
    onPlaySlowSoundClick: () -> Unit,
    onVoiceClick: () -> Unit,
    onCantHearBalloonDismiss: () -> Unit,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onBugReportClick: () -> Unit,
    modifier: Modifier = Modifier,
    isTranslateVisible: Boolean,
) {
    UserPhraseDialog(
        modifier = modifier,
        mode = when (phraseTask.isLikeNativeMode) {
            // Only a true flag selects LikeNative; any other value falls back to Check.
            true -> PhraseCheckMode.LikeNative
            else -> PhraseCheckMode.Check
        },
        targetText = phraseTask.phrase.translation?.targetText ?: "",
        nativeText = phraseTask.phrase.translation?.nativeText ?: "",
        isTranslateVisible = isTranslateVisible,
        isRecognitionLoading = phraseTask.isRecognitionLoading,
        isVoiceListening = phraseTask.isVoiceListening,
        isVoiceError = phraseTask.isVoiceError,
        isUserSpeaking = phraseTask.isUserSpeaking,
        isSoundPlaying = phraseTask.isSoundPlaying,
        isSlowSoundPlaying = phraseTask.isSlowSoundPlaying,
        onTranslateClick = onTranslateClick,
        onPlaySoundClick = onPlaySoundClick,
        onPlaySlowSoundClick = onPlaySlowSoundClick,
        onVoiceClick = onVoiceClick,
        onCantHearBalloonDismiss = onCantHearBalloonDismiss,
        onBugReportClick = onBugReportClick,
        onWordClick = onWordClick,
        onWordHighlightDismiss = onWordHighlightDismiss,
        result = phraseTask.result,
        wordHighlightIndex = phraseTask.wordHighlightIndex,
        wordHighlightTranslate = phraseTask.wordHighlightTranslate
    )
}

@Composable
fun UserPhraseDialog(
    targetText: String,
    nativeText: String,
    wordHighlightIndex: Int,
    wordHighlightTranslate: String?,
    isTranslateVisible: Boolean,
    isRecognitionLoading: Boolean,
    isVoiceListening: Boolean,
    isVoiceError: Boolean,
    isUserSpeaking: Boolean,
    isSoundPlaying: Boolean,
    isSlowSoundPlaying: Boolean,
    onTranslateClick: () -> Unit,
    onPlaySoundClick: () -> Unit,
    onPlaySlowSoundClick: () -> Unit,
    onVoiceClick: () -> Unit,
    onCantHearBalloonDismiss: () -> Unit,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onBugReportClick: () -> Unit,
    modifier: Modifier = Modifier,
    mode: PhraseCheckMode = PhraseCheckMode.Check,
    result: RecognitionResult? = null,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // Drawn before the Column so the success effect sits behind the content, and only for a
        // successful result in LikeNative mode.
        if (result != null && result.isSuccess && mode == PhraseCheckMode.LikeNative) {
            LikeNativeSuccessEffect(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The second argument is true only while no recognition result exists yet.
            BugReportDialogue(R.string.dialogue_user_phrase_title, result == null, onBugReportClick)

            Spacer(modifier = Modifier.height(48.dp))

            DialogInputVoiceTargetText(
                targetTextValue = targetText,
                result = result,
                wordHighlightIndex = wordHighlightIndex,
                wordHighlightTranslate = wordHighlightTranslate,
                onWordClick = onWordClick,
                onWordHighlightDismiss = onWordHighlightDismiss,
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // The translation area appears only before a result; afterwards its place goes to the
            // success views.
            if (result == null) {
                // Before speaking

                Spacer(modifier = Modifier.height(16.dp))

                // Once the translation is visible, the text replaces the button, so
                // onTranslateClick can't fire again from this screen.
                if (isTranslateVisible) {
                    Text(
                        text = nativeText,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppColors.translateText,
                        textAlign = TextAlign.Center,
                        style = AppTypography.nativePhrase
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.dialogue_user_phrase_translate_button),
                        modifier = Modifier.clickable(onClick = onTranslateClick),
                        color = AppColors.translateText,
                        textAlign = TextAlign.Center,
                        style = AppTypography.translateButton
                    )
                }
            } else {
                // After speaking

                if (result.isSuccess) {
                    // If Successful

                    Spacer(modifier = Modifier.height(32.dp))

                    // A failed result adds nothing here; only a successful one shows a
                    // mode-specific result.
                    when (mode) {

                        PhraseCheckMode.LikeNative -> {
                            LikeNativeSuccessResult()
                        }

                        PhraseCheckMode.Check -> {
                            CheckSuccessResult()
                        }

                    }

                }
            }

            // The column fills the screen, so this weighted spacer pushes the recorder row to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Voice recorder
            if (result == null) {
                Row(
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Sound buttons are disabled while the voice is being recognized or listened to
                    val isSoundButtonEnabled = !isRecognitionLoading && !isVoiceListening

                    // The balloon is shown while isVoiceError is true; closing it reports back
                    // through onCantHearBalloonDismiss.
                    val speakerBalloonState = rememberBalloon(
                        onDismiss = onCantHearBalloonDismiss,
                        init = BalloonWindowInit,
                        isShow = isVoiceError
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    // Both sound buttons share one enabled flag, but each tracks its own playing
                    // state.
                    AnimatedSoundButton(
                        "lottie/speaker_animation.json",
                        isSoundButtonEnabled,
                        onPlaySoundClick,
                        isPlaying = isSoundPlaying
                    )

                    // This spacer and the one after the mic have equal weights, which keeps the
                    // mic centred between the two sound buttons.
                    Spacer(modifier = Modifier.weight(1f))

                    // The "can't hear" balloon is anchored to the mic button and uses red text in
                    // the app font.
                    AppBalloon(
                        speakerBalloonState,
                        builder = {
                            l40.a_2.a(this, AppColors.balloonBackground)
                            b()
                            e(16f)
                            f(8)
                            i()
                            j(12)
                            textForm = TextForm.Builder(context).apply {
                                // The text is read through the context because TextForm is built
                                // outside composable resource lookups.
                                text = context.getString(R.string.dialogue_user_phrase_cant_hear)
                                setTextColorResource(R.color.red)
                                textSize = 15f
                                textTypeface = ResourcesCompat.getFont(context, R.font.nexa_text_regular)
                            }.build()
                        },
                    ) {
                        MicButton(
                            modifier = Modifier.size(152.dp),
                            isUserLoading = isRecognitionLoading,
                            isListening = isVoiceListening,
                            isSpeaking = isUserSpeaking,
                            onVoiceClick = onVoiceClick
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    // Slow playback mirrors the normal speaker button but calls
                    // onPlaySlowSoundClick.
                    AnimatedSoundButton(
                        "lottie/snail_animation.json",
                        isSoundButtonEnabled,
                        onPlaySlowSoundClick,
                        isPlaying = isSlowSoundPlaying
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                }
            }

        }
    }
}
