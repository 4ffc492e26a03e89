/*
 * Renders the game's answer box, with colours and text chosen from the ScreenState passed in. In
 * Error the user's and the correct answers are split into words for buildAnnotatedAnswer, and in
 * Success the user's answer is shown as it is. Otherwise mode 1 shows the question with an
 * underlined gap, and other modes join the chosen words. The text shrinks step by step until it
 * fits the fixed-height box, and a tap restores the full size and calls onRemoveClick.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.pelvotro.ui.buildAnnotatedAnswer
import game.model.AnswerModel
import org.letmespeak.R
import app.game2.ScreenState
import typography.AppTypography

@Composable
fun AnswerField(
    gameState: ScreenState,
    mode: Int,
    question: String,
    allVariants: List<String>,
    userInput: List<AnswerModel>,
    correctAnswer: String,
    userAnswer: String,
    onRemoveClick: () -> Unit,
) {

    // Failure, Error and Success each get their own background, while Training and any other state
    // use the plain field colour.
    val bgColor = when (gameState) {
        ScreenState.Failure -> AppColors.inspectBackground
        ScreenState.Error -> AppColors.errorBackground
        ScreenState.Success -> AppColors.primary
        else -> AppColors.fieldBackground
    }

    // Only Success uses onPrimary, because that state fills the box with the primary colour.
    val textColor = if (gameState == ScreenState.Success) AppColors.onPrimary else AppColors.primary

    val answerText = when (gameState) {
        ScreenState.Error -> {
            buildAnnotatedAnswer(
                userAnswer.split(" "),
                correctAnswer.split(" ")
            )
        }

        ScreenState.Success -> buildAnnotatedString { append(userAnswer) }
        else -> {

            // Non-breaking spaces keep the underlined gap in one piece, since a line is not broken
            // inside them.
            val spaceChar = "\u00A0"

            if (mode == 1) {

                // The gap is as wide as the longest variant
                val maxLength = allVariants.maxOf { it.length }
                // allVariants must not be empty, because maxOf throws on an empty list. For "I
                // {am} here" the gap replaces "{am}", leaving "I " before it and " here" after it.
                val questionPart = question.substringBefore("{")
                val answerPart = question.substringAfter("}", question)

                buildAnnotatedString {
                    append(questionPart)
                    withStyle(
                        SpanStyle(
                            color = AppColors.primary,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        repeat(maxLength) {
                            append(spaceChar)
                        }
                    }
                    append(answerPart)
                }
            } else {
                buildAnnotatedString {
                    // The chosen words are joined with single spaces in the order of userInput, so
                    // an empty list gives an empty text.
                    append(
                        userInput.joinToString(" ") { it.text }
                    )
                }
            }

        }
    }

    // The style survives recomposition, so each shrink step starts from the last size, and only
    // the click below resets it.
    var textStyle by remember { mutableStateOf(AppTypography.answer) }
    // This starts false, so the first layout, which may overflow, is not drawn.
    var isTextFits by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }


    Box(modifier = Modifier
        .fillMaxWidth()
        .background(
            bgColor, RoundedCornerShape(16)
        )
        .height(76.dp)
        .padding(horizontal = 8.dp)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                textStyle = AppTypography.answer
                onRemoveClick()
            },
        ),
        contentAlignment = Alignment.Center) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    // Nothing is drawn while the text overflows, which hides the oversized
                    // in-between sizes.
                    if (isTextFits)
                        drawContent()
                },
            text = answerText,
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle,
            onTextLayout = { textLayoutResult ->
                isTextFits = !textLayoutResult.hasVisualOverflow
                // Shrink the text until it fits
                if (textLayoutResult.hasVisualOverflow) {
                    // Each overflowing layout cuts the size by a tenth and causes a new layout,
                    // for example 20sp, then 18sp, then 16.2sp, until nothing overflows.
                    textStyle = textStyle.copy(
                        fontSize = textStyle.fontSize * 0.9
                    )
                }
            },
        )


        // The undo icon appears only in Training once words are chosen, and never in the gap mode
        // 1.
        if (gameState == ScreenState.Training && userInput.isNotEmpty() && mode != 1) {
            Image(
                modifier = Modifier.padding(top = 6.dp).align(Alignment.CenterEnd),
                painter = painterResource(id = R.drawable.ic_undo),
                contentDescription = null,
            )
        }
    }
}
