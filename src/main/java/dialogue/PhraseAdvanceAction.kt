package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialoguePhrase
import app.exercise.QuestionMode

class PhraseAdvanceAction(
    private val model: DialogueViewModel,
    private val currentPhrase: DialoguePhrase,
    private val index:Int
) : () -> Unit {
    /**
     * Progress is recorded first. A non-Plain phrase then opens its task, while a Plain one goes
     * straight to the next phrase.
     */
    override fun invoke() {
        model.collectLatestIn(
            SetPhraseProgress(
                currentPhrase
            )
        )

        if (currentPhrase.original.questionMode != QuestionMode.Plain) {
            val task = model.dialogueTaskFactory.create(currentPhrase)

            model.collectLatestIn(NextTaskCoroutine(task, model))
        } else {
            model.collectLatestIn(NextPhraseJob(index + 1, model))
        }
    }
}
