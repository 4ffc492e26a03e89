/*
 * Shows a line of text as separately clickable words, colours and underlines the clicked word, and
 * can pop up a tooltip above one word. The text is split on single spaces and rebuilt into an
 * annotated string in which each word carries a "word_tag" with its text and an "index_tag" with
 * its position. A click reads those tags at the tapped offset, marks that single index as
 * selected, reports it, and clears the selection after tooltipDuration. The last layout result is
 * kept in shared state, written by ClickableText's layout callback and read both when drawing the
 * dashed underlines and when placing the tooltip, so neither can use word positions until a layout
 * has happened.
 */
package app.highlight

import typography.AppTypography

import androidx.compose.animation.animateColorAsState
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import com.skydoves.balloon.compose.BalloonWindow as TooltipWindow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.core.content.res.ResourcesCompat
import app.textlayout.boundingBoxes
import app.balloon.AppBalloon
import app.balloon.RememberBalloonStateEffect
import app.balloon.getIndexTagOffset
import app.balloon.rememberAppBalloonState
import com.skydoves.balloon.TextForm
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.letmespeak.R

@OptIn(ExperimentalTextApi::class)
@Composable
fun HighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = AppTypography.body.copy(textAlign = textAlign),
    colors: WordColors = wordColors(),
    fontRes: Int = R.font.nexa_text_regular,
    showUnderline: Boolean = true,
    onDismiss: () -> Unit = {},
    tooltipDuration: Long = 1000L,
    tooltipWordIndex: Int = -1,
    tooltipText: String? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (String, Int) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val scope = rememberCoroutineScope()
    // Split again only when text changes; a double space yields an empty word that still takes an
    // index and a joining space.
    val words = remember(text) { text.split(" ") }
    // Stays null until the first layout; the underline drawing and tooltip positioning read it.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val selectedIndices = remember { mutableStateOf<List<Int>>(emptyList()) }
    // Holds the pending clear so a newer click can cancel it.
    val clearJob = remember { mutableStateOf<Job?>(null) }
    // Gives unselected colour and alignment as the base; each word's span colour overrides it.
    val style = textStyle.merge(TextStyle(color = colors.textColor(false).value, textAlign = textAlign))

    val annotatedText = buildAnnotatedString {
        // Each word's colour animates between its unselected and selected value whenever
        // selectedIndices changes.
        words.forEachIndexed { index, word ->
            val wordColor = animateColorAsState(colors.textColor(selectedIndices.value.contains(index)).value)
            // Both tags span exactly the word's characters, so a click offset inside a word finds
            // its text and index. For "hi there", "there" covers 3 to 8 with index "1".
            withAnnotation("word_tag", word) {
                withAnnotation("index_tag", index.toString()) {
                    withStyle(style = SpanStyle(color = wordColor.value)) {
                        append(word)
                    }
                }
            }
            // The joining space sits outside both tags and is not added after the last word.
            if (index != words.lastIndex)
                append(" ")
        }
    }

    // A tooltip needs both a real word index and text; the default index of -1 turns it off.
    val showTooltip = tooltipWordIndex != -1 && tooltipText != null
    val positionTooltip = remember(layoutResult, tooltipWordIndex, annotatedText, density, tooltipDuration) {
        { balloon: TooltipWindow ->
            val offset = getIndexTagOffset(layoutResult.value, tooltipWordIndex, annotatedText, layoutDirection)
            // If no offset comes back for the word, the balloon is neither shown nor scheduled to
            // close.
            if (offset != null) {
                balloon.showAlignTop(offset.x, offset.y)
                balloon.dismissWithDelay(tooltipDuration)
            }
        }
    }
    val tooltipState = rememberAppBalloonState(showTooltip, onDismiss) { RememberBalloonStateEffect(showTooltip, it, positionTooltip).update() }

    var textModifier: Modifier = Modifier
    // Colours are read once here and captured by the drawing lambda below.
    if (showUnderline) {
        val underlineColor = colors.underlineColor(false).value
        val selectedUnderlineColor = colors.underlineColor(true).value
        textModifier = textModifier.drawBehind(
            remember<DrawScope.() -> Unit>(annotatedText, selectedIndices, selectedUnderlineColor, underlineColor, layoutResult) {
                {
                    // Annotations come back in the order they were added, so the position in this
                    // filtered list matches the word index stored in selectedIndices.
                    val wordRanges = annotatedText.getStringAnnotations(0, annotatedText.length)
                        .filter { it.tag == "word_tag" }
                    wordRanges.forEachIndexed { index, range ->
                        val lineColor =
                            if (selectedIndices.value.contains(index)) selectedUnderlineColor else underlineColor
                        // Without a layout yet there are no boxes, so nothing is drawn.
                        val boxes = layoutResult.value?.boundingBoxes(range.start, range.end) ?: emptyList()
                        for (box in boxes) {
                            // Dashed underline drawn slightly above the bottom of each box.
                            val y = box.bottom - 4f
                            // A 4-pixel line with 4-pixel dashes and 10-pixel gaps, its pattern
                            // shifted by 8.
                            drawLine(
                                lineColor,
                                Offset(box.left, y),
                                Offset(box.right, y),
                                strokeWidth = 4f,
                                cap = StrokeCap.Round,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 10f), 8f)
                            )
                        }
                    }
                }
            }
        )
    }

    AppBalloon(
        tooltipState,
        {
            setBackgroundColor(android.graphics.Color.WHITE)
            setCornerRadius(16f)
            setPadding(12)
            setMarginBottom(8)
            val textFormBuilder = TextForm.Builder(context)
            // A null tooltipText falls back to the empty string here.
            textFormBuilder.setText(tooltipText ?: "")
            textFormBuilder.setTextColorResource(R.color.black)
            textFormBuilder.setTextSize(17f)
            textFormBuilder.setTextTypeface(ResourcesCompat.getFont(context, fontRes))
            setTextForm(textFormBuilder.build())
        },
        modifier,
        tooltipText
    ) {
        ClickableText(
            text = annotatedText,
            modifier = textModifier,
            style = style,
            onTextLayout = remember(layoutResult, onTextLayout) {
                { result: TextLayoutResult ->
                    layoutResult.value = result
                    onTextLayout(result)
                }
            },
            onClick = { offset ->
                val word = annotatedText.getStringAnnotations("word_tag", offset, offset).firstOrNull()
                val index = annotatedText.getStringAnnotations("index_tag", offset, offset)
                    .firstOrNull()?.item?.toIntOrNull()
                if (word != null && index != null) {
                    // Only one word is selected at a time; a new click replaces the previous one.
                    selectedIndices.value = listOf(index)
                    // Example: clicking offset 5 in "hi there" reports ("there", 1).
                    onClick(word.item, index)
                    // Cancelling the older clear keeps it from removing the new highlight early,
                    // so the new word stays selected for the full tooltipDuration.
                    clearJob.value?.cancel()
                    clearJob.value = scope.launch {
                        // Clear the highlight once the tooltip time is over.
                        delay(tooltipDuration)
                        // With the default duration the highlight fades back after 1000 ms.
                        selectedIndices.value = emptyList()
                    }
                }
            }
        )
    }
}
