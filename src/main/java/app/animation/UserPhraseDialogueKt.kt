/*
 * Renders the screen where the user repeats a target phrase aloud and gets recognition feedback.
 * PhraseTaskDialog unpacks a RecognizeVoice dialogue item into plain values and callbacks and
 * hands them to UserPhraseDialog. UserPhraseDialog keeps no screen state beyond the balloon state.
 * Every flag and the optional RecognitionResult come from the caller, and every tap is reported
 * back through a callback. The layout switches on whether a result exists. Before speaking it
 * shows the translation toggle and the speaker, voice and slow-speaker buttons. After speaking it
 * hides those controls and, on success, shows feedback chosen by PhraseCheckMode.
 */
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
import header.TaskHeader
import com.skydoves.balloon.TextForm
import dialogue2.DialogueItem.RecognizeVoice
import org.letmespeak.R
import prinenex.model.RecognitionResult
import app.balloon.AppBalloon
import app.balloon.rememberAppBalloonState
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.setBackgroundColor

/**
 * Maps the dialogue item to UserPhraseDialog's parameters; a missing translations object turns
 * both texts into empty strings, so they render blank.
 */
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
        mode = when (phraseTask.isLikeNative) {
            // Anything other than true for isLikeNative falls back to Check mode.
            true -> PhraseCheckMode.LikeNative
            else -> PhraseCheckMode.Check
        },
        targetText = phraseTask.phrase.translations?.targetText ?: "",
        nativeText = phraseTask.phrase.translations?.nativeText ?: "",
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
        wordHighlightIndex = phraseTask.wordHighLightIndex,
        wordHighlightTranslate = phraseTask.wordHighLightTranslate
    )
}

/**
 * The caller owns every flag and the result and decides when each changes; a null result means the
 * user has not spoken yet, which is also the default.
 */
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
    // The context is read here because the balloon builder below needs it to build the text form
    // and load the string, color and font resources.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // The intro is drawn first in the Box, so the column drawn after it sits on top; it
        // appears only for a successful result in LikeNative mode.
        if (result != null && result.isSuccess && mode == PhraseCheckMode.LikeNative) {
            playNativeIntro(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The last argument is true only while no result exists, so it flips once the user has
            // spoken.
            TaskHeader(R.string.dialogue_user_phrase_title, onBugReportClick, result == null)

            Spacer(modifier = Modifier.height(48.dp))

            // The target text is shown in every state; the result and the highlight index and
            // translation pass through, and word clicks and balloon dismissal go back through
            // onWordClick and onWordHighlightDismiss.
            DialogInputVoiceTargetText(
                text = targetText,
                recognitionResult = result,
                highlightIndex = wordHighlightIndex,
                balloonText = wordHighlightTranslate,
                onWordClick = onWordClick,
                onBalloonDismiss = onWordHighlightDismiss,
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            if (result == null) {
                // Before speaking

                Spacer(modifier = Modifier.height(16.dp))

                // Tapping the label only calls onTranslateClick; the native text replaces it only
                // after the caller sets isTranslateVisible to true.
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

                    // Reached only for a successful result; a failed result adds nothing below the
                    // target text and still hides the voice controls, so the caller must clear the
                    // result before another attempt.
                    when (mode) {

                        PhraseCheckMode.LikeNative -> {
                            // This phrase comes paired with the intro animation drawn behind the
                            // column.
                            showRandomGratePhrase()
                        }

                        PhraseCheckMode.Check -> {
                            // Check mode shows only this feedback, with no intro animation.
                            showRandomFeedback()
                        }

                    }

                }
            }

            // This weighted spacer takes all free height, pushing the voice controls to the bottom
            // of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Voice recorder
            if (result == null) {
                // Order is speaker, voice button, slow speaker; the two equal weighted spacers
                // split the leftover width evenly on each side of the voice button, inside 16 dp
                // edge gaps.
                Row(
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Sound buttons are disabled while the voice is being recognized or listened to
                    val isSoundButtonEnabled = !isRecognitionLoading && !isVoiceListening

                    // The balloon's visibility follows isVoiceError, and onCantHearBalloonDismiss
                    // is handed to the state as its action. showBalloon installs
                    // BalloonWindowInit, so each showing places the hint above and closes it after
                    // two seconds.
                    val speakerBalloonState = rememberAppBalloonState(
                        visible = isVoiceError,
                        action = onCantHearBalloonDismiss,
                        showBalloon = { it.action.value = BalloonWindowInit }
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    // Disabled along with the slow button while recognition runs or the recognizer
                    // listens; playing reflects isSoundPlaying.
                    LottieButton(
                        "lottie/speaker_animation.json",
                        isSoundButtonEnabled,
                        onPlaySoundClick,
                        playing = isSoundPlaying
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // The builder gives the balloon a bottom arrow, 16 corner radius, 8 padding,
                    // 12 horizontal margin and the can't-hear message in red with the app font;
                    // VoiceButton is its content.
                    AppBalloon(
                        speakerBalloonState,
                        builderBlock = {
                            setBackgroundColor(AppColors.balloonBackground)
                            setArrowOrientation(ArrowOrientation.BOTTOM)
                            setCornerRadius(16f)
                            setPadding(8)
                            setMarginHorizontal(12)
                            setTextForm(TextForm.Builder(context).apply {
                                setText(context.getString(R.string.dialogue_user_phrase_cant_hear))
                                setTextColorResource(R.color.red)
                                setTextSize(15f)
                                setTextTypeface(ResourcesCompat.getFont(context, R.font.nexa_text_regular))
                            }.build())
                        },
                    ) {
                        // Shown as recording while the recognizer listens or the user is still
                        // speaking, and as loading while recognition runs; clicks go to
                        // onVoiceClick.
                        VoiceButton(
                            modifier = Modifier.size(152.dp),
                            isLoading = isRecognitionLoading,
                            isRecording = isVoiceListening || isUserSpeaking,
                            onClick = onVoiceClick
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    // Same enablement as the speaker button; taps call onPlaySlowSoundClick and
                    // playing reflects isSlowSoundPlaying.
                    LottieButton(
                        "lottie/snail_animation.json",
                        isSoundButtonEnabled,
                        onPlaySlowSoundClick,
                        playing = isSlowSoundPlaying
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                }
            }

        }
    }
}
