/*
 * Defines one suspending call that submits a support message.
 */
package app.support.write

import android.net.Uri

interface ISupportUseCase {
    suspend operator fun invoke(subject: String, body: String, attachments: List<Uri>, attachLogs: Boolean)
}
