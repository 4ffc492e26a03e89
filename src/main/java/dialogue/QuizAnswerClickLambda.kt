/*
 * Handles a tap on a quiz option. It grades the chosen text against the current quiz phrase's
 * options and marks the tapped variant through QuizAnswerReducer. When music is enabled it plays a
 * correct or incorrect sound. After two seconds it passes the quiz, the verdict and the chosen
 * text to handleTask.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem
import id.QuizVariantModel
import app.task2.AnswerResult
import kotlinx.coroutines.delay
import orbit.syntax.reduce
import org.letmespeak.R

fun interface QuizAnswerClickLambda {
    suspend operator fun DialogueLambdaContext.invoke()
}

inline fun DialogueViewModel.QuizAnswerClickLambda(
    crossinline variantIndex: () -> Int,
    crossinline option: () -> QuizVariantModel
) = QuizAnswerClickLambda {
    val variant = variantIndex.invoke()
    val answer = option.invoke()

    // This is a hard cast, so the click throws ClassCastException if the current task is not a
    // quiz.
    val quiz = state.currentTask as DialogueItem.Quiz

    // The first option with the chosen text decides whether the answer is correct
    val isSuccess: Boolean = quiz.phrase.original.quizOptions
        ?.firstOrNull { it.translations?.targetText == answer.text }
        ?.correct == true

    val result = if (isSuccess) AnswerResult.Correct else AnswerResult.Incorrect

    reduce(QuizAnswerReducer(quiz, variant, result, isSuccess))

    if (soundPlayer.settings.isMusicEnabled()) {
        if (isSuccess) {
            soundPlayer.play(R.raw.easy_talk_resources_sounds_actions_correct_answer_selected)
        } else {
            soundPlayer.play(R.raw.easy_talk_resources_sounds_actions_incorrect_answer_selected)
        }
    }

    // The two-second pause keeps the marked variant on screen before handleTask runs.
    delay(2000L)

    handleTask(quiz, isSuccess, answer.text)
}

@PublishedApi
internal fun QuizAnswerReducer(
    quiz: DialogueItem.Quiz,
    index: Int,
    result: AnswerResult,
    isSuccess: Boolean
) = Reducer<DialogueViewState> {
    val mutableVariants = quiz.variants.toMutableList()
    // An out-of-range index leaves every variant unmarked; for example, index 4 with three
    // variants changes nothing.
    if (index in mutableVariants.indices) {
        mutableVariants[index] = QuizVariantModel(mutableVariants[index].text, result)
    }

    (state.currentTask as? DialogueItem.Quiz)?.let {
        // The phrase comes from the latest task, but the variants come from the quiz captured at
        // click time.
        state.copy(
            currentTask = DialogueItem.Quiz(
                phrase = it.phrase,
                variants = mutableVariants,
                result = isSuccess
            )
        )
    } ?: state
}
