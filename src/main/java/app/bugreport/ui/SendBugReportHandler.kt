/*
 * Sends a written bug report from inside the report store. For one report type, blank text only
 * raises an input error. Otherwise the text is stored, RemoveAttachmentAction is posted, and the
 * view model's support call is attempted. On success it logs a send_bug_report analytics event,
 * returns true under result_key_send and leaves the screen; on failure it logs
 * support_contact_error and posts AddAttachmentAction.
 */
package app.bugreport.ui

import bugreport.BugReportLoggerImpl
import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel
import app.typeutil.bugReportTypeKey
import bugreport.text
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

class SendBugReportHandler(
    private val viewModel: BugWriteReportViewModel,
    private val text: String
) {
    suspend fun StoreScope<
        BugWriteReportState,
        BugWriteAttachAction
        >.handle() {

        // Для этого типа отчёта пустой текст считается ошибкой ввода
        if (viewModel.uiState.report.type == 9 && text.isBlank()
        ) {
            // Nothing is sent in this branch; TextChangedHandler clears this flag again.
            reduce { state.copy(isInputError = true) }
        } else {

            reduce { state.copy(content = text) }
            postSideEffect(BugWriteAttachAction.RemoveAttachmentAction)

            runCatching {
                // The message joins the stored content and the new text with a newline, and the
                // last argument is true unless report.from equals 4.
                viewModel.support(
                    viewModel.uiState.subject,
                    viewModel.uiState.content + "\n" + text,
                    state.attachmentList,
                    viewModel.uiState.report.from != 4
                )
            }.onSuccess {
                val details = viewModel.uiState.report
                (viewModel.reportUseCase as BugReportLoggerImpl).analyticsUseCase
                    .logEvent(
                        "send_bug_report",
                        mapOf(
                            "from" to details.from.text,
                            "type" to
                                if (details.type != 0) {
                                    // A type of 0 is logged as a null value, and any other type is
                                    // logged by its bugReportTypeKey.
                                    details.type.bugReportTypeKey()
                                } else null,
                            "rule_id" to details.ruleId,
                            "where" to details.where,
                            "game_id" to details.gameId,
                            "is_after_mistake" to details.isAfterMistake,
                            "circle_id" to details.circleId,
                            "dialog_id" to details.dialogId,
                            "id" to details.setId,
                            "word_id" to details.wordId

                        )
                    )
                viewModel.router.sendResult("result_key_send", true)
                viewModel.router.exit()
            }.onFailure {
                // runCatching catches any throwable from support, and that throwable's string form
                // becomes the reason parameter.
                viewModel.analyticsUseCase.logEvent(
                    "support_contact_error",
                    mapOf("reason" to it.toString())
                )
                postSideEffect(BugWriteAttachAction.AddAttachmentAction)
            }
        }
    }
}
