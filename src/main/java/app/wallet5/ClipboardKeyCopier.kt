/*
 * Writes a given public key to the platform clipboard under a fixed label, switching to the main
 * dispatcher for the write; the caller resumes once it completes.
 */
package app.wallet5

import app.platform.Clipboard
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class ClipboardKeyCopier(
    private val clipboardService: Clipboard,
    private val dispatcherProvider: DispatcherProvider
) : KeyCopier {

    override suspend fun copyToClipboard(publicKey: String) {
        // The clipboard is accessed on the main dispatcher.
        withContext(dispatcherProvider.main) {
            clipboardService.writeClipboardText("key", publicKey)
        }
    }
}
