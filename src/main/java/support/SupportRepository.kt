/*
 * Contract for sending a support request, with optional attachments and an optional screenshot.
 */
package support

import android.net.Uri

interface SupportRepository {

	suspend fun submit(
		email: String,
		subject: String,
		content: String,
		attachments: List<Uri>,
		attachScreenshot: Boolean,
	)
}
