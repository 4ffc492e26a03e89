/*
 * Runs after an NPC phrase: it records the phrase's progress, then starts a question task when the
 * choice type is not Plain, or otherwise schedules NextPhraseJob for the following index.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialoguePhrase
import app.exercise.QuestionMode
import orbit.syntax.collectLatestIn

class PhraseAdvanceAction(
    private val model: DialogueViewModel,
    private val currentPhrase: DialoguePhrase,
    private val index:Int
) : () -> Unit {
    override fun invoke() {
        model.collectLatestIn {
            setPhraseProgress(
                this, currentPhrase
            )
        }

        if (currentPhrase.original.choiceType != QuestionMode.Plain) {
            val task = model.dialogueTaskFactory.info(currentPhrase)

            model.collectLatestIn { nextTask(task, model) }
        } else {
            // For example, from index 2 this schedules NextPhraseJob(3), which finishes the
            // dialogue if there are only three phrases.
            model.collectLatestIn(NextPhraseJob(index + 1, model))
        }
    }
}
