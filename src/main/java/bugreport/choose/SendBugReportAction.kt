/*
 * Logs the context of the bug report passed in the screen argument through the bug report use
 * case. It then registers ChooseBugResultListener under result_key_send, so a later send result
 * marks this screen's state as sent.
 */
package bugreport.choose

import bugreport.BugReportLoggerImpl
import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel

class SendBugReportAction(private val viewModel: ChooseBugViewModel) :
    (ChooseBugState) -> Unit {
    override fun invoke(state: ChooseBugState) {
        // setId from the argument is passed as the logger's id parameter, and the state passed to
        // invoke is not read.
        with(viewModel.bugChoiceArgs.bugReport) {
            (viewModel.bugReportUseCase as BugReportLoggerImpl)
                .logOpenBugReport(
                    from = from,
                    ruleId = ruleId,
                    where = where,
                    gameId = gameId,
                    isAfterMistake = isAfterMistake,
                    circleId = circleId,
                    dialogId = dialogId,
                    id = setId,
                    wordId = wordId
                )
        }

        viewModel.analyticsService.setResultListener(
            "result_key_send",
            ChooseBugResultListener(viewModel)
        )
    }
}
