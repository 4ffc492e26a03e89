/*
 * Moves a dialogue to the phrase at a given index. Past the last phrase it launches the
 * captcha-and-finish flow. For a non-NPC phrase it launches the next task. For an NPC phrase it
 * records the index and plays the phrase's sound, passing a PhraseAdvanceAction that later
 * schedules this job with index + 1.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.exercise.Role
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

class NextPhraseJob(
    private val index: Int,
    private val viewModel: DialogueViewModel
) : suspend (StoreScope<DialogueViewState, DialogueEvent>) -> Unit {
    override suspend operator fun invoke(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        val state = scope.state
        // Last phrase passed
        if (state.phraseItems.isNotEmpty() && index > state.phraseItems.lastIndex) {
            viewModel.collectLatestIn { checkCaptchaAndFinishCoroutine(viewModel) }
            return
        }

        val phrase = state.phraseItems[index]

        // Not NPC, next question
        if (phrase.original.phraseType != Role.Npc) {
            val task =
                viewModel.dialogueTaskFactory.info(phrase)

            viewModel.collectLatestIn { nextTask(task, viewModel) }
            return
        }

        // Only NPC phrases move the visible index in this job.
        scope.reduce(SetPhraseIndex(index))

        val action = PhraseAdvanceAction(viewModel, phrase, index)
        viewModel.collectLatestIn {
            PlayNpcSoundCoroutine2(
                viewModel,
                phrase,
                action,
                false
            )
        }
    }
}
