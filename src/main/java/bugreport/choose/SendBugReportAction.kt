package bugreport.choose

import bugreport.BugReportLoggerImpl
import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel

class SendBugReportAction(private val viewModel: ChooseBugViewModel) :
    (ChooseBugState) -> Unit {
    override fun invoke(state: ChooseBugState) {
        // Logs the open event with the fields of the passed report. The cast throws
        // ClassCastException if bugReportUseCase is another implementation.
        with(viewModel.getBugChoiceArgs().bugReport) {
            (viewModel.bugReportUseCase as BugReportLoggerImpl)
                .logOpenBugReport(
                    param_from = from,
                    param_rule_id = ruleId,
                    param_where_from = where,
                    param_game_id = gameId,
                    param_is_after_mistake = isAfterMistake,
                    param_circle_id = circleId,
                    param_dialog_id = dialogId,
                    param_set_id = setId,
                    param_word_id = wordId
                )
        }

        // Any later result under result_key_send marks the message sent.
        viewModel.analyticsService.addResultListener(
            "result_key_send",
            ChooseBugResultListener(viewModel)
        )
    }
}
