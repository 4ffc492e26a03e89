/*
 * Renders the answer area of a grammar exercise. In the Training state it shows the answer
 * variants, either as chips or as a vertical list of tappable panels. In the Error state it shows
 * the user's answer compared against the correct one, followed by action controls. GrammarScreen
 * picks what to show from ScreenState and variantMode, and AnswerPanel stacks DiffAnswerText, a
 * weighted spacer and AnswerActions. The isFinal flag drives both AnswerActions and
 * ContinueButton, and each tapped panel reports an AnswerModel made from its index and text.
 */
package app.game.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.game2.ScreenState
import app.pelvotro.ui.DiffAnswerText
import app.pelvotro.ui.VariantChips
import app.ui.IconLabel
import app.ui.ToggleButton
import app.ui.WhiteTextPanel
import game.model.AnswerModel
import org.letmespeak.R

@Composable
fun GrammarScreen(
    gameState: ScreenState,
    variantMode: Int,
    userInput: List<AnswerModel>,
    correctAnswer: String,
    userAnswer: String,
    allVariants: List<String>,
    showContinue: Boolean,
    isFinal: Boolean,
    onAnswerClick: (AnswerModel) -> Unit,
    onContinueClick: () -> Unit,
    onSolroVelClick: () -> Unit
) {
    // Any ScreenState other than Training or Error renders nothing here.
    when (gameState) {
        ScreenState.Training -> {
            // A variantMode of 2 shows chips and 1 shows the panel list; any other value leaves
            // the training area empty.
            when (variantMode) {
                2 -> VariantChips(allVariants = allVariants, userInput = userInput, onAnswerClick = onAnswerClick, modifier = Modifier.fillMaxWidth())
                1 -> VariantButtons(variants = allVariants, onClick = onAnswerClick)
                else -> {}
            }
        }

        ScreenState.Error -> AnswerPanel(
            correctAnswer = correctAnswer,
            userAnswer = userAnswer,
            showContinue = showContinue,
            isFinal = isFinal,
            onContinueClick = onContinueClick,
            onSolroVelClick = onSolroVelClick,
        )

        else -> {}
    }
}

@Composable
fun AnswerPanel(
    correctAnswer: String,
    userAnswer: String,
    showContinue: Boolean,
    isFinal: Boolean,
    onContinueClick: () -> Unit,
    onSolroVelClick: () -> Unit
) {
    Column {
        DiffAnswerText(correctAnswer = correctAnswer, userAnswer = userAnswer)

        // The weighted spacer takes up any leftover height in the column, so the actions sit below
        // it, with a fixed 16dp under them.
        Spacer(modifier = Modifier.weight(1f))

        AnswerActions(
            isFinal = isFinal,
            showContinue = showContinue,
            onSolroVelClick = onSolroVelClick,
            onContinueClick = onContinueClick,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun VariantButtons(
    variants: List<String>,
    onClick: (AnswerModel) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The index is the variant's position in the list, so two variants with the same text
        // still produce different AnswerModels.
        variants.forEachIndexed { index, variant ->
            WhiteTextPanel(modifier = Modifier, text = variant) {
                onClick(
                    AnswerModel(position = index, text = variant)
                )
            }
        }
    }
}

@Composable
fun AnswerActions(
    isFinal: Boolean,
    showContinue: Boolean,
    modifier: Modifier = Modifier,
    onSolroVelClick: () -> Unit,
    onContinueClick: () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When isFinal is true, the IconLabel wired to onSolroVelClick appears above the continue
        // control, with a 12dp gap.
        if (isFinal) {
            IconLabel(
                modifier = modifier,
                textRes = R.string.grammar_explain_anwser_explain_button,
                onClick = onSolroVelClick
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // If showContinue and isFinal are both false, the column has no children.
        if (showContinue) {
            ContinueButton(isFinal = isFinal, onClick = onContinueClick)
        }
    }
}

@Composable
fun ContinueButton(isFinal: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Both branches use the same text and callback; isFinal only changes which component draws the
    // continue control.
    if (isFinal) {
        ToggleButton(
            modifier = modifier,
            textRes = R.string.common_continue,
            onClick = onClick
        )
    } else {
        IconLabel(
            modifier = modifier,
            textRes = R.string.common_continue,
            onClick = onClick
        )
    }
}
