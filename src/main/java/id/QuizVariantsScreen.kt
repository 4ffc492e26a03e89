/*
 * Renders a quiz task as a header followed by one of two views: tappable answer cards, or a banner
 * with the correct answer's text once the task is marked answered. TaskVariants adapts a quiz
 * dialogue item to VariantList, and its result flag decides which view is shown. Each card takes
 * its colours from its variant's result and animates any change to them. A card stays clickable
 * only while its result is null. Clicks reach the caller as the variant's index and model.
 */
package id

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.drawCloseIcon
import app.animation.drawTickIcon
import app.task2.AnswerResult
import app.ui.RoundedPanel
import colors.AppColors
import typography.AppTypography
import dialogue2.DialogueItem
import header.TaskHeader
import org.letmespeak.R

@Composable
fun VariantList(variants: List<QuizVariantModel>, onClick: (Int, QuizVariantModel) -> Unit, onBugReportClick: () -> Unit, modifier: Modifier = Modifier, showResult: Boolean = false) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        TaskHeader(R.string.dialogue_options_task_title, onBugReportClick, !showResult)

        Spacer(modifier = Modifier.height(32.dp))

        // showResult is the only switch between the two modes; the variants list is used in both.
        if (!showResult) {
            // Показываем все варианты ответа до выбора
            Column(modifier = Modifier.padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                // remember is keyed on onClick, the index and the variant, so each card keeps the
                // same lambda across recompositions until one of these changes. The caller
                // receives the tapped position as well as the model.
                variants.forEachIndexed { i, variant -> VariantCard(variant.text, variant.result, onClick = remember(onClick, i, variant) { { onClick(i, variant) } }) }
            }
            Spacer(modifier = Modifier.height(32.dp))
        } else {
            // После выбора отображаем только плашку
            val correctOption = variants.firstOrNull { it.result == AnswerResult.Correct }

            // The banner always shows the tick and correct styling. If no variant is Correct, its
            // text is empty.
            ResultBanner(
                text = correctOption?.text ?: "", isCorrect = true, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
fun TaskVariants(task: DialogueItem.Quiz, onClick: (Int, QuizVariantModel) -> Unit, onBugReportClick: () -> Unit, modifier: Modifier = Modifier) {
    // The task's result flag is passed on as showResult.
    VariantList(modifier = modifier, variants = task.variants, showResult = task.result, onClick = onClick, onBugReportClick = onBugReportClick)
}

@Composable
fun ResultBanner(text: String, isCorrect: Boolean, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // isCorrect selects both the icon and the text colour.
        if (isCorrect) drawTickIcon() else drawCloseIcon()

        Spacer(Modifier.height(36.dp))

        Text(
            text = text, color = if (isCorrect) AppColors.correctText else AppColors.incorrectText, style = AppTypography.resultText
        )
    }
}

// Дополнительный Composable для варианта
@Composable
fun VariantCard(text: String, result: AnswerResult?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A null result means unanswered and gets the default colours. Correct gets the correct
    // colours, and every other AnswerResult gets the incorrect colours.
    val (textColorTarget, borderColorTarget, bgColorTarget) = when (result) {
        null -> Triple(AppColors.defaultText, AppColors.defaultBorder, AppColors.defaultBackground)
        AnswerResult.Correct -> Triple(AppColors.correctText, AppColors.correctBorder, AppColors.correctBackground)
        else -> Triple(AppColors.incorrectText, AppColors.incorrectBorder, AppColors.incorrectBackground)
    }

    // Colors change with an animation when the result is set
    val textColor by animateColorAsState(textColorTarget)
    val bgColor by animateColorAsState(bgColorTarget)
    val borderColor by animateColorAsState(borderColorTarget)

    // The panel is disabled once the card has a result, so an answered option cannot be tapped
    // again.
    RoundedPanel(modifier = modifier.fillMaxWidth(), enabled = result == null, borderColor = borderColor, backgroundColor = bgColor, onClick = onClick) {
            Text(
                text,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTypography.variantText,
            )
    }
}
