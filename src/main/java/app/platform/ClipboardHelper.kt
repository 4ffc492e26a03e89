/*
 * Backs Clipboard with the system ClipboardManager, which is fetched again on each read and write.
 */
package app.platform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(private val context: Context): Clipboard {
    override fun readClipboardText(): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item is read; null when there is no clip or the item has no text.
        return cm.primaryClip?.getItemAt(0)?.text?.toString()
    }

    override fun writeClipboardText(label: String, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
