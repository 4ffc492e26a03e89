/*
 * Immutable bug report screen state: by default no error, empty text and no attachments.
 */
package app.bugreport.ui

import android.net.Uri

data class BugWriteReportState(
    val isInputError: Boolean = false,
    val content: String = "",
    val attachmentList: List<Uri> = emptyList(),
)
