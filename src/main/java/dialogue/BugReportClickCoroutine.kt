/*
 * Opens the bug report screen for the dialogue exercise that is showing now, then waits for that
 * screen's answer. It builds four things from the current state: a list of bug categories that
 * depends on the task kind, a title from the dialog's name, an error report from the view model,
 * and a BugReportModel. It hands all four to ScreenActions.openBugReport and navigates through the
 * repository. Only after that does it register a listener under "key_choose_bug". When that
 * listener receives true, it starts a new intent that runs SendMessageAction.
 */
package dialogue

import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.github.terrakok.cicerone.ResultListener
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import dialogue2.DialogueItem
import app.navigation.ScreenActions

class BugReportClickCoroutine(
    private val viewModel: DialogueViewModel
) {
   suspend operator fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        // Quiz and Sentence share one category list. RecognizeVoice uses its own strings and puts
        // a recognition entry (6) where the other list has answer options (7). With no current
        // task the list is empty.
        val titles = when (scope.state.currentTask) {
            is DialogueItem.Quiz,
            is DialogueItem.Sentence -> {
                listOf(
                    BugReportItem(R.string.grammar_report_quiz_bug_in_phrase, false, 4),
                    BugReportItem(R.string.grammar_report_quiz_bug_in_my_sentence, false, 5),
                    BugReportItem(R.string.grammar_report_quiz_bug_answer_options, false, 7),
                    BugReportItem(R.string.grammar_report_quiz_bug_voice_over, false, 8),
                    BugReportItem(R.string.grammar_report_quiz_bug_other, false, 9),
                )
            }

            is DialogueItem.RecognizeVoice -> {
                listOf(
                    BugReportItem(R.string.grammar_report_recognize_voice_bug_in_phrase, false, 4),
                    BugReportItem(R.string.grammar_report_recognize_voice_bug_in_my_sentence, false, 5),
                    BugReportItem(R.string.grammar_report_recognize_voice_bug_recognize, false, 6),
                    BugReportItem(R.string.grammar_report_recognize_voice_bug_voice_over, false, 8),
                    BugReportItem(R.string.grammar_report_recognize_voice_bug_other, false, 9),
                )
            }

            null -> emptyList()
        }

        val eventBus = viewModel.dialogueRepository
        val builder = ScreenActions

        val dialogTitle = scope.state.dialog?.name
        // A missing dialog or name makes targetText null, and string interpolation turns that into
        // "Bug: Dialog, null".
        val bugTitle = "Bug: Dialog, ${dialogTitle?.targetText}"

        val task = viewModel.buildErrorReport(scope)

        // Exercise kind reported with the bug, read again after the suspension
        val exerciseType = when (scope.state.currentTask) {
            is DialogueItem.Quiz -> "OPTIONS"
            is DialogueItem.RecognizeVoice -> "RECOGNISE"
            is DialogueItem.Sentence -> "MATCH_WORDS"
            null -> ""
        }

        // The isAfterMistake, dialogId and circleId values are read from the current state here.
        // dialogId and circleId stay null when no dialog is loaded.
        val model = BugReportModel(
            from = 3,
            where = exerciseType,
            isAfterMistake = scope.state.isAfterMistake,
            dialogId = scope.state.dialog?.dialogId,
            circleId = scope.state.dialog?.orderNumber,
        )

        eventBus.navigateTo(builder.openBugReport(titles, bugTitle, task, model))

        // A result delivered under this same key reaches BugReportResultListener below.
        viewModel.dialogueRepository.setResultListener("key_choose_bug", BugReportResultListener(viewModel))
    }

    class BugReportResultListener(private val viewModel: DialogueViewModel) :
        ResultListener {
        override fun onResult(result: Any) {
            // Any is compared with true, so only a Boolean true triggers sending. A false value or
            // a non-Boolean result is ignored.
            if (result == true) {
                // onResult is not inside the original intent scope, so it has to launch a fresh
                // intent on the view model to run the action.
                viewModel.intent { SendMessageAction().execute(this) }
            }
        }
    }
}
