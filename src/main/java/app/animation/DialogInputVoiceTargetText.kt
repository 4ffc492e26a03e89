package app.animation

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.balloon.AppBalloon
import app.balloon.getIndexTagOffset
import app.balloon.rememberAppBalloonState
import colors.AppColors
import prinenex.model.RecognitionResult
import typography.AppTypography
import app.util.DrawableUtils
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.TextForm
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.setBackgroundColor
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.letmespeak.R

/**
 * Displays a target sentence where each word is individually interactive.
 *
 * Responsibilities:
 * - Render the sentence as a clickable rich-text (one word = one clickable span)
 * - Visually indicate word selection (highlight + balloon tooltip)
 * - Provide custom underline decorations when there is no recognition result
 * - Show recognition feedback (correct/incorrect words) when a recognition result is given
 *
 * Limitations:
 * - Word handling is delegated via callbacks (e.g., onWordClick).
 * - Temporary highlight is UI-only and resets after a fixed delay.
 *
 * @param text The full sentence displayed as interactive words.
 * @param modifier Layout modifier for the container.
 * @param recognitionResult Optional recognition result with word-level feedback.
 * @param onBalloonDismiss Called when the balloon is dismissed.
 * @param highlightIndex The word index the balloon is positioned at.
 * @param balloonText The text displayed inside the balloon.
 * @param onWordClick Callback fired when a word is tapped (word, index).
 */
@Composable
fun DialogInputVoiceTargetText(
    text: String,
    modifier: Modifier = Modifier,
    recognitionResult: RecognitionResult? = null,
    onBalloonDismiss: () -> Unit = {},
    highlightIndex: Int = -1,
    balloonText: String? = null,
    onWordClick: (String, Int) -> Unit
) {
    // The context is needed to load the balloon's text color and font resources.
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val coroutineScope = rememberCoroutineScope()

    // These keys are shared by the annotation builder, the underline pass and the click lookup.
    // They must stay identical.
    val wordTagKey = "word_tag"
    val indexTagKey = "index_tag"

    // Split sentence into words to allow per-word interaction
    val words = remember(text) { text.split(" ") }

    // Base style of every word; the color is overridden per word
    val textStyle = AppTypography.body.copy(color = AppColors.textPrimary, textAlign = TextAlign.Center)

    // Temporarily highlighted word indices (used for click feedback)
    val activeHighlightIndices = remember { mutableStateOf<List<Int>>(emptyList()) }

    // Holds text layout for manual underline and balloon positioning
    var textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    /**
     * Builds an AnnotatedString where each word is:
     * - Styled independently (color depends on click/recognition state)
     * - Wrapped with word + index annotations for interaction
     */
    val annotatedText = buildAnnotatedString {
        // The text is rebuilt on every recomposition. Reading the highlight list here makes tap
        // highlights recolor words.
        words.forEachIndexed { index, word ->
            // Default base color, may change due to highlight or recognition
            var color = if (activeHighlightIndices.value.contains(index)) {
                AppColors.textHighlighted
            } else {
                AppColors.textPrimary
            }

            // Recognition feedback replaces the tap highlight color. Words are matched by text, so
            // repeated words all take the first matching entry, and a word with no entry shows as
            // incorrect.
            recognitionResult?.let { recognition ->
                val recognized = recognition.words.firstOrNull { it.word == word }
                color = if (recognized?.isCorrect == true) {
                    AppColors.textCorrect
                } else {
                    AppColors.textIncorrect
                }
            }

            // Three pushes are closed by the three pops below. The annotations cover only the
            // word, so the separating space carries no tag and taps on it resolve to nothing.
            pushStringAnnotation(wordTagKey, word)
            pushStringAnnotation(indexTagKey, index.toString())
            pushStyle(textStyle.copy(color = color).toSpanStyle())

            append(word)

            pop()
            pop()
            pop()

            // Rejoining with single spaces reproduces the original text exactly, so annotation
            // offsets line up with it.
            if (index != words.lastIndex) append(" ")
        }
    }

    // The balloon counts as highlighted only when both an index and a text are supplied.
    val isHighlighted = highlightIndex != -1 && balloonText != null

    // This is keyed on the state holder rather than its value, so the listener reads the latest
    // layout when the balloon shows. Before the first layout the bounds are null and no position
    // is set.
    val balloonOnShowListener: (BalloonWindow) -> Unit = remember(textLayoutResult, highlightIndex, annotatedText, layoutDirection) {
        { balloon: BalloonWindow ->
            // Compute the position of the highlighted word
            val textBounds = getIndexTagOffset(textLayoutResult.value, highlightIndex, annotatedText, layoutDirection)

            textBounds?.let {
                balloon.showAlignTop(it.x, it.y)
                balloon.dismissWithDelay(1_000L)
            }
        }
    }

    val balloonState = rememberAppBalloonState(
        visible = isHighlighted,
        action = onBalloonDismiss,
        showBalloon = { it.action.value = balloonOnShowListener }
    )

    val balloonBuilder: (Balloon.Builder) -> Unit = { builder ->
        builder.setBackgroundColor(AppColors.balloonBackground)
        builder.setCornerRadius(16f / 1f)
        builder.setArrowSize(12)
        builder.setPadding(8)

        val balloonTextForm = TextForm.Builder(context)
        balloonTextForm.setText(balloonText ?: "")
        balloonTextForm.setTextColorResource(R.color.black)
        balloonTextForm.setTextSize(17f)
        balloonTextForm.setTextTypeface(ResourcesCompat.getFont(context, R.font.nexa_text_regular))

        builder.setTextForm(balloonTextForm.build())
    }

    AppBalloon(
        balloonState = balloonState,
        builderBlock = balloonBuilder,
        modifier = modifier,
        key = balloonText,
    ) {
        ClickableText(
            text = annotatedText,
            modifier = Modifier.let { base ->
                // When no recognition result, render a custom dashed underline per word
                if (recognitionResult == null) {
                    // The layout is read while drawing, so a new layout redraws the underline.
                    // Before the first layout nothing is drawn.
                    base.drawBehind(
                        remember<DrawScope.() -> Unit>(annotatedText, textLayoutResult) {
                            {
                                // Only word-tag annotations are used, so each word is underlined
                                // once and not again for its index tag.
                                val offsets = annotatedText.getStringAnnotations(0, annotatedText.length)

                                offsets.filter { it.tag == wordTagKey }.forEach { range ->
                                    val rects = textLayoutResult.value?.let { layout ->
                                        DrawableUtils.buildSelectionRects(
                                            layout = layout,
                                            startIndex = range.start,
                                            endIndex = range.end
                                        )
                                    } ?: emptyList()

                                    // One dashed segment is drawn per rect, so a word whose rects
                                    // span lines gets one segment on each line.
                                    rects.forEach { rect ->
                                        val underlineY = rect.bottom - 4f

                                        drawLine(
                                            color = AppColors.underlineDashed,
                                            start = Offset(rect.left, underlineY),
                                            end = Offset(rect.right, underlineY),
                                            strokeWidth = 4f,
                                            cap = StrokeCap.Round,
                                            pathEffect = PathEffect.dashPathEffect(
                                                intervals = floatArrayOf(4f, 10f),
                                                phase = 8f
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    )
                } else {
                    // With a recognition result, word colors carry the feedback and no underline
                    // is drawn.
                    base
                }
            },
            style = textStyle,
            onTextLayout = remember(textLayoutResult) {
                { result: TextLayoutResult ->
                    // Captured for later use in underline rendering and balloon placement
                    textLayoutResult.value = result
                }
            },
            onClick = { offset ->
                // Resolve which word and index was tapped
                val clickedWords = annotatedText.getStringAnnotations(wordTagKey, offset, offset)

                val clickedIndices = annotatedText.getStringAnnotations(indexTagKey, offset, offset)
                val clickedIndex = clickedIndices.firstOrNull()?.item?.toIntOrNull() ?: -1

                // Trigger callback and temporary UI highlight when a word is tapped
                clickedWords.firstOrNull()?.let { clicked ->
                    onWordClick(clicked.item, clickedIndex)

                    // The index is added at once and removed after one second. Taps on different
                    // words keep their own entries.
                    coroutineScope.launch {
                        activeHighlightIndices.value = listOf(clickedIndex) + activeHighlightIndices.value

                        // Reset click highlight after a short delay
                        delay(1_000L)

                        activeHighlightIndices.value = activeHighlightIndices.value.filter {
                            it != clickedIndex
                        }
                    }
                }
            }
        )
    }
}
