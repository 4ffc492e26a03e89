/*
 * Lays out one grammar question screen as a centred column: an optional bug report button, the
 * source phrase with word highlighting, the answer field, then the answer controls. It holds no
 * state of its own. Every value and callback comes from the caller and is passed straight down, so
 * the screen changes only when the caller supplies new values.
 */
package app.game.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.game.ui.AnswerField
import app.game.ui.BugReportButton
import app.game.ui.PhraseContent
import app.game2.ScreenState
import game.model.AnswerModel

@Composable
fun GrammarQuestion(
    gameState: ScreenState,
    progress: Int,
    question: String,
    goal: String,
    originalPhrase: String,
    allVariants: List<String>,
    userInput: List<AnswerModel>,
    correctAnswer: String,
    userAnswer: String,
    selectedWord: String?,
    highlightIndex: Int,
    isAnswerChecked: Boolean,
    isAnswerCorrect: Boolean,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
    onRemoveClick: () -> Unit,
    onAnswerClick: (AnswerModel) -> Unit,
    onContinueClick: () -> Unit,
    onSolroVelClick: () -> Unit,
    onBugReportClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 0.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The button and onBugReportClick are used only when goal is non-empty. The 8 dp spacer
        // below still appears either way.
        if (goal.isNotEmpty()) {
            BugReportButton(goal, onBugReportClick)
        }
        Spacer(modifier = Modifier.height(8.dp))
        PhraseContent(
            originalPhrase = originalPhrase,
            highlightedWord = selectedWord,
            selectedIndex = highlightIndex,
            onWordClick = onWordClick,
            onWordHighlightDismiss = onWordHighlightDismiss,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // progress is handed on as mode here and as variantMode below, so both widgets depend on
        // the same value.
        AnswerField(
            gameState = gameState,
            mode = progress,
            question = question,
            allVariants = allVariants,
            userInput = userInput,
            correctAnswer = correctAnswer,
            userAnswer = userAnswer,
            onRemoveClick = onRemoveClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The checked flag decides whether Continue is shown, and the correct flag is passed as
        // isFinal. question and the phrase callbacks are not given to this part.
        GrammarScreen(
            gameState = gameState,
            variantMode = progress,
            userInput = userInput,
            correctAnswer = correctAnswer,
            userAnswer = userAnswer,
            allVariants = allVariants,
            showContinue = isAnswerChecked,
            isFinal = isAnswerCorrect,
            onAnswerClick = onAnswerClick,
            onContinueClick = onContinueClick,
            onSolroVelClick = onSolroVelClick,
        )
    }
}
