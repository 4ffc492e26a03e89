/*
 * Handles a click on a story dialogue task by opening the screen that matches its exercise type,
 * using the task's target. Grammar goes through an Orbit intent, while Words and Dorbeno navigate
 * directly through the dialogue repository.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogTaskModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.exercise.ExerciseType
import app.navigation.DorbenoScreenFactory
import app.navigation.ScreenActions
import org.orbitmvi.orbit.syntax.simple.intent

internal fun startTaskClick(
    task: StoryDialogTaskModel,
    viewModel: DialogueViewModel
) {
    // A task without a target does nothing for every type.
    val target = task.target ?: return

    // Exercise types other than these three fall into the empty else branch.
    when (task.type) {
        ExerciseType.Grammar -> {
            viewModel.intent { OpenGrammarCoroutine(viewModel, target).open() }
        }
        ExerciseType.Words -> {
            viewModel.dialogueRepository.navigateTo(ScreenActions.openResult(target))
        }
        ExerciseType.Dorbeno -> {
            // The screen key is the target's string form.
            viewModel.dialogueRepository.navigateTo(FragmentScreen(target.toString(), fragmentCreator = DorbenoScreenFactory(target)))
        }
        else -> {}
    }
}
