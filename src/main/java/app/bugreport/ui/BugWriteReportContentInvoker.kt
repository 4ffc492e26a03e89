/*
 * Stores every report sheet argument so the sheet can later be drawn by a composable call with no
 * arguments. Each value is passed on unchanged.
 */
package app.bugreport.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contactus2.ContactUsType

// Draws the report sheet again with the same arguments when it is recomposed.
class BugWriteReportContentInvoker(
    private val modifier: Modifier,
    private val isInputError: Boolean,
    private val reportType: ContactUsType,
    private val attachments: List<Uri>,
    private val onAttachClick: () -> Unit,
    private val onSendClick: (String) -> Unit,
    private val onTextChanged: () -> Unit,
    private val onBackPressed: () -> Unit,
) {
    /**
     * Values are fixed at construction. A changed error flag, attachment list or callback needs a
     * new invoker to show up on screen.
     */
    @Composable
    operator fun invoke() {
        ReportContentSheet(
            modifier = modifier,
            isInputError = isInputError,
            reportType = reportType,
            attachments = attachments,
            onAttachClick = onAttachClick,
            onSendClick = onSendClick,
            onTextChanged = onTextChanged,
            onBackPressed = onBackPressed,
        )
    }
}
