/*
 * Lays out the bug report sheet in this order: a top bar wired to the back callback, a 24 dp gap,
 * an indicator, then the message form. The form receives the error flag, report type, attachments
 * and the text, send and attach callbacks.
 */
package app.bugreport.ui

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contactus2.ContactUsType
import app.support.write2.WriteMessageForm
import ui.drawing.Indicator

internal class BugWriteSheetContent(
    private val onAttachClick: () -> Unit,
    private val isInputError: Boolean,
    private val reportType: ContactUsType,
    private val attachments: List<Uri>,
    private val onTextChanged: () -> Unit,
    private val onSendClick: (String) -> Unit,
    private val onBackPressed: () -> Unit,
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // The order of these calls is the order in which the elements are emitted into the
        // caller's layout. Moving the spacer changes what it separates.
        BugWriteReportTopBar(onBackPressed)
        Spacer(modifier = Modifier.height(24.dp))
        Indicator()
        // The form gets the values exactly as captured at construction. This class does no
        // checking of its own.
        WriteMessageForm(
            isError = isInputError,
            type = reportType,
            attachments = attachments,
            onTextChanged = onTextChanged,
            onSendClick = onSendClick,
            onAttachClick = onAttachClick,
        )
    }
}
