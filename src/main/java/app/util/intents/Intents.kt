package app.util.intents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the browser; [newTask] starts it in a task of its own.
 */
fun openUrl(context: Context, url: String, newTask: Boolean) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Opens the mail app with a message to support ([sendTo] where given), with the optional subject, text and
 * attached file; runs [onError] where no mail app can take it.
 */
fun sendEmailToSupport(
    context: Context,
    sendTo: String?,
    subject: String?,
    text: String?,
    file: String?,
    onError: Context.() -> Unit,
) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        sendTo?.let { putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        text?.let { putExtra(Intent.EXTRA_TEXT, it) }
        file?.let { putExtra(Intent.EXTRA_STREAM, Uri.parse(it)) }
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.onError()
    }
}
