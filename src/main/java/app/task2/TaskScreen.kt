/*
 * Draws one make-a-sentence task entirely from the task value it is given, holding no state of its
 * own. Every click only reports through a callback. The screen changes only when the caller passes
 * a task with new picked words or a result.
 */
package app.task2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import dialogue2.DialogueItem
import game.model.AnswerModel
import header.TaskHeader
import id.ResultBanner
import org.letmespeak.R
import typography.AppTypography

/**
 * The make-a-sentence task: the phrase in the learner's language, the words picked so far, and
 * the words still to pick (each word by its position, so two equal words stay apart). onSpeak
 * takes the last picked word back; once checked, only the right sentence is shown.
 */
@Composable
fun TaskScreen(
    task: DialogueItem.Sentence,
    onSpeak: () -> Unit,
    onCheck: (AnswerModel) -> Unit,
    onContinue: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The last argument tells the header whether the task is still unanswered; onContinue goes
        // to the header as well.
        TaskHeader(R.string.dialogue_sentence_task_title, onContinue, task.result == null)
        Text(
            text = task.phrase.translations?.nativeText.orEmpty(),
            color = AppColors.textSecondary,
            style = AppTypography.bodySmall,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Once a result exists, the banner shows the target sentence marked by whether it was
        // Correct, and return@Column skips everything below.
        if (task.result != null) {
            ResultBanner(
                text = task.phrase.translations?.targetText.orEmpty(),
                isCorrect = task.result == AnswerResult.Correct,
                modifier = Modifier.fillMaxWidth(),
            )
            return@Column
        }
        Text(
            text = task.userInput.joinToString(" ") { it.text },
            color = AppColors.textPrimary,
            style = AppTypography.phrase,
        )
        // The take-back button appears only when at least one word is picked.
        if (task.userInput.isNotEmpty()) {
            TextButton(onClick = onSpeak) {
                Text(text = stringResource(R.string.dialogue_sentence_remove_word), color = AppColors.textSecondary)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        val picked = task.userInput.map { it.position }.toSet()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            task.allVariants.forEachIndexed { index, word ->
                if (index !in picked) {
                    // Reports the word with its index in allVariants, the number that hides it
                    // once it appears in userInput.
                    OutlinedButton(onClick = { onCheck(AnswerModel(index, word)) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = word, color = AppColors.textPrimary)
                    }
                }
            }
        }
    }
}
