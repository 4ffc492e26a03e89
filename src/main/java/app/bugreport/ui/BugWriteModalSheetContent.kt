/*
 * Connects the report view model to the report sheet UI. Each composition reads the current state
 * for the input-error flag and attachment list, fixes the report type to Other, and wraps the view
 * model's send, text-change and back handlers in callback objects.
 */
package app.bugreport.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.contactus2.ContactUsType
import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel

class BugWriteModalSheetContent(
    private val onAttachClick: () -> Unit,
    private val viewModel: BugWriteReportViewModel,
    private val state: State<BugWriteReportState>,
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // Reading state.value inside this composable makes it recompose whenever the state
        // changes. New callback objects are then built on each pass.
        ReportContentSheet(
            isInputError = state.value.isInputError,
            reportType = ContactUsType.Other,
            attachments = state.value.attachmentList,
            onAttachClick = onAttachClick,
            onSendClick = OnSendClickReference(viewModel),
            onTextChanged = OnTextChangedReference(viewModel),
            onBackPressed = OnBackPressedReference(viewModel),
        )
    }
}
