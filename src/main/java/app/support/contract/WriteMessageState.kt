package app.support.contract

import android.net.Uri
import app.contactus2.ContactUsType

/**
 * The write-to-support form: the topic (sent as the subject) and type it was opened for, the text
 * of the last send (a retry sends it again), the picked files, and whether a blank send was refused.
 */
data class WriteMessageState(
    val topic: String,
    val type: ContactUsType,
    val content: String = "",
    val attachments: List<Uri> = emptyList(),
    val isError: Boolean = false,
)
