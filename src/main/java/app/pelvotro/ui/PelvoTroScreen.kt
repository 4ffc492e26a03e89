/*
 * Builds the quiz screen in Compose: a goal line, the phrase to work on, an answer box and a part
 * below it that changes with the game phase. Chip taps in VariantChips send an AnswerModel
 * carrying the chip's index and text through onAnswerClick, and the caller's userInput list comes
 * back in to mark chips selected and fill the answer box. During Training the answer box shows the
 * tapped words joined by spaces. On a correct answer it shows the user's answer with a score badge
 * below. On a wrong answer the user's misplaced words are struck through and the correct answer is
 * shown with its missed words underlined. The answer box and the phrase text each shrink their
 * font by a tenth per layout until the text no longer overflows, and they stay hidden until it
 * fits.
 */
package app.pelvotro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import app.ui.AnswerChip
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import game.model.AnswerModel
import game.model.GamePhase
import org.letmespeak.R

@Composable
fun AnswerArea(
    gameState: GamePhase,
    userInput: List<AnswerModel>,
    correctAnswer: String,
    userAnswer: String,
    onRemoveClick: () -> Unit
) {
    val isCorrect = gameState == GamePhase.CorrectAnswer
    val isWrong = gameState == GamePhase.IncorrectAnswer

    // Training is checked first, so that phase always gets the ordering background; any phase
    // other than the three named ones falls to answerBackground.
    val bgColor = when {
        gameState == GamePhase.Training -> AppColors.orderingBackground
        isCorrect -> AppColors.textPrimary
        isWrong   -> AppColors.wrongBackground
        else      -> AppColors.answerBackground
    }
    val textColor = when (gameState) {
        GamePhase.CorrectAnswer -> AppColors.highlight
        else -> AppColors.textPrimary
    }

    val text = when {
        isCorrect -> buildAnnotatedString { append(userAnswer) }
        isWrong   -> buildAnnotatedAnswer(
            userAnswer.split(" "),
            correctAnswer.split(" ")
        )
        else      -> buildAnnotatedString { append(userInput.joinToString(" ") { it.text }) }
    }

    // Not keyed to any input, so a shrunken size carries over to later text and returns to full
    // size only when the box is tapped.
    var textStyle by remember {
        mutableStateOf(AppTypography.answer)
    }
    // Keeps the text invisible while a layout still overflows, so the larger sizes tried on the
    // way down never appear on screen.
    var readyToDraw by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor, RoundedCornerShape(16.dp))
            .height(76.dp)
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    textStyle = AppTypography.answer
                    onRemoveClick()
                }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = textColor,
            style = textStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent { if (readyToDraw) drawContent() },
            onTextLayout = { layoutResult: TextLayoutResult ->
                // Shrink the font until the text fits, drawing only once it does
                readyToDraw = !layoutResult.hasVisualOverflow
                if (layoutResult.hasVisualOverflow) {
                    // Each copy changes the state, which triggers a new layout and calls this
                    // callback again, so it repeats until the text fits: 20sp becomes 18sp, then
                    // 16.2sp, and so on.
                    val newSize = textStyle.fontSize * 0.9
                    textStyle = textStyle.copy(fontSize = newSize)
                }
            }
        )

        // The undo icon is only a hint with no click handler of its own; taps on it reach the
        // box's clickable.
        if (userInput.isNotEmpty() && gameState == GamePhase.Training) {
            Image(
                painter = painterResource(R.drawable.ic_undo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .align(Alignment.TopEnd),
            )
        }
    }
}

/**
 * Lays out the screen from top to bottom and passes its arguments through unchanged, with the
 * phase-dependent content placed last, under the answer box.
 */
@Composable
fun QuizContent(
    gameState: GamePhase,
    goal: String,
    originalPhrase: String,
    userInput: List<AnswerModel>,
    userAnswer: String,
    correctAnswer: String,
    score: Long,
    allVariants: List<String>,
            onRemoveClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.height(16.dp))

        // An empty goal skips the text, but the spacers below still keep the same gaps.
        if (goal.isNotEmpty()) {
            GoalText(goal)
        }

        Spacer(Modifier.height(8.dp))

        OriginalPhraseText(originalPhrase)

        Spacer(Modifier.height(8.dp))

        AnswerArea(
            gameState,
            userInput,
            correctAnswer,
            userAnswer,
            onRemoveClick
        )

        ModeContent(
            gameState = gameState,
            userInput = userInput,
            correctAnswer = correctAnswer,
            userAnswer = userAnswer,
            score = score,
            allVariants = allVariants,
            onAnswerClick = onAnswerClick
        )
    }
}

@Composable
fun GoalText(goal: String) {
    androidx.compose.material3.Text(
        text = goal,
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.accent,
        textAlign = TextAlign.Center,
        style = AppTypography.goal
    )
}

@Composable
fun OriginalPhraseText(originalPhrase: String) {
    // Keyed to originalPhrase, so a new phrase starts again from the full phrase size instead of
    // the size the previous phrase shrank to.
    var style by remember(originalPhrase) { mutableStateOf(AppTypography.phrase) }
    var readyToDraw by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material3.Text(
            text = originalPhrase,
            color = AppColors.textPrimary,
            style = style,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent { if (readyToDraw) drawContent() },
            onTextLayout = { result ->
                readyToDraw = !result.hasVisualOverflow
                if (result.hasVisualOverflow) {
                    // Uses the same 10% shrink loop as the answer box: each smaller style causes
                    // another layout until hasVisualOverflow is false.
                    style = style.copy(fontSize = style.fontSize * 0.9)
                }
            },
        )
    }
}

/**
 * Identity is the chip's index in allVariants, not its text, so two chips with the same word are
 * tracked separately; a chip is selected when any input entry has its index.
 */
@Composable
fun VariantChips(
    allVariants: List<String>,
    userInput: List<AnswerModel>,
    onAnswerClick: (AnswerModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        FlowRow(
            mainAxisAlignment = FlowMainAxisAlignment.Center,
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 8.dp
        ) {
            allVariants.forEachIndexed { index, text ->
                val selected = userInput.any { it.position == index }
                AnswerChip(
                    isSelected = selected,
                    onSelected = { if (!selected) onAnswerClick(AnswerModel(index, text)) },
                    text = text,
                )
            }
        }
    }
}

@Composable
private fun ScoreBadge(score: Long) {
    // A zero score shows nothing, not even the spacer.
    if (score != 0L) {
        Spacer(modifier = Modifier.height(48.dp))
        androidx.compose.material3.Text(
            text = "+$score",
            modifier = Modifier
                .border(2.dp, AppColors.accent, RoundedCornerShape(72.dp))
                .padding(horizontal = 20.dp, vertical = 14.dp),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.score
        )
    }
}

@Composable
fun DiffAnswerText(
    correctAnswer: String,
    userAnswer: String,
) {
    // These elements go into the caller's Column, so the spacer sets the gap under the answer box.
    Spacer(Modifier.height(24.dp))
    val correctAnnotated = buildAnnotatedString {
        val userWords = userAnswer.split(" ")
        correctAnswer.split(" ").forEachIndexed { idx, word ->
            if (userWords.contains(word) && userWords.getOrNull(idx) == word) {
                append(word)
            } else {
                withStyle(SpanStyle(color = AppColors.highlight)) {
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(word)
                    }
                }
            }
            // A space follows every word, including the last one, so the text ends with a trailing
            // space.
            append(" ")
        }
    }
    androidx.compose.material3.Text(
        text = correctAnnotated,
        modifier = Modifier,
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.answer
    )
}

@Composable
private fun ModeContent(
    gameState: GamePhase,
    userInput: List<AnswerModel>,
    correctAnswer: String,
    userAnswer: String,
    score: Long,
    allVariants: List<String>,
    onAnswerClick: (AnswerModel) -> Unit,
) {
    // Chips fill the rest of the space only in Training; the other two named phases show a score
    // badge or the corrected answer instead.
    when (gameState) {
        GamePhase.Training -> VariantChips(
            allVariants = allVariants,
            userInput = userInput,
            onAnswerClick = onAnswerClick,
            modifier = Modifier.fillMaxSize()
        )
        GamePhase.CorrectAnswer -> ScoreBadge(score)
        GamePhase.IncorrectAnswer -> DiffAnswerText(correctAnswer, userAnswer)
        else -> { /* other phases show nothing below the answer area */
        }
    }
}

/**
 * Walks the user's words and checks each one against the expected word at the same index. User
 * words past the end of the expected list get null from getOrNull, so they are struck through.
 * Splitting on a single space turns repeated spaces into empty tokens, and each token is compared
 * like a word.
 */
fun buildAnnotatedAnswer(
    userAnswerWords: List<String>,
    expectedWords: List<String>
): AnnotatedString = buildAnnotatedString {
    userAnswerWords.forEachIndexed { idx, word ->
        if (expectedWords.contains(word) && expectedWords.getOrNull(idx) == word) {
            append(word)
        } else {
            withStyle(SpanStyle(color = AppColors.mistake)) {
                withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                    append(word)
                }
            }
        }
        append(" ")
    }
}
