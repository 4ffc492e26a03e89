package app.bugreport.ui

import androidx.datastore.preferences.protobuf.BugReportSourceNames
import bugreport.BugReportLoggerImpl
import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel
import diagnostics.DiagnosticsHelper
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

/**
 * Validates the text, submits the report, logs the outcome and closes the screen on success.
 */
class SendBugReportHandler(
    private val viewModel: BugWriteReportViewModel,
    private val text: String
) {
    suspend fun StoreScope<
        BugWriteReportContract.State,
        BugWriteReportContract.Effect
        >.handle() {

        // Для этого типа отчёта пустой текст считается ошибкой ввода
        if (viewModel.uiState.value.details.type == 9 && text.isBlank()
        ) {
            reduce { state.copy(isInputError = true) }
        } else {

            // Stored before submitting, so it survives a failed submit.
            reduce { state.copy(content = text) }
            // Paired with AddAttachmentAction in onFailure, which restores the attachment action
            // when the submit throws.
            postSideEffect(BugWriteReportContract.Effect.RemoveAttachmentAction)

            runCatching {
                // The body is description, a newline, then text: "Crash" and "on start" give
                // "Crash\non start". The last flag is false only when source is 4.
                viewModel.supportService.submit(
                    viewModel.uiState.value.email,
                    viewModel.uiState.value.description + "\n" + text,
                    state.attachmentList,
                    viewModel.uiState.value.details.source != 4
                )
            }.onSuccess {
                val details = viewModel.uiState.value.details
                (viewModel.reportUseCase as BugReportLoggerImpl).analytics
                    .logEvent(
                        "send_bug_report",
                        mapOf(
                            "from" to BugReportSourceNames.nameOf(details.source),
                            "type" to
                                if (details.type != 0) {
                                    // Type 0 is logged as null.
                                    DiagnosticsHelper.bugReportTypeKey(
                                        details.type
                                    )
                                } else null,
                            "rule_id" to details.ruleId,
                            "where" to details.where,
                            "game_id" to details.gameId,
                            "is_after_mistake" to details.isAfterMistake,
                            "circle_id" to details.circleId,
                            "dialog_id" to details.dialogId,
                            "id" to details.id,
                            "word_id" to details.wordId

                        )
                    )
                // Navigation happens only after a successful submit; on failure the screen stays
                // open.
                viewModel.router.sendResult(true, "result_key_send")
                viewModel.router.flush()
            }.onFailure {
                viewModel.analyticsUseCase.logEvent(
                    "support_contact_error",
                    mapOf("reason" to it.toString())
                )
                postSideEffect(BugWriteReportContract.Effect.AddAttachmentAction)
            }
        }
    }
}
