package app.platform

/**
 * Plain-text-only access to the system clipboard.
 */
interface Clipboard {
    /** Reads the current clipboard text. Returns null if there is none. */
    fun readClipboardText(): String?
    /** Writes [text] to the clipboard with [label]. */
    fun writeClipboardText(label: String, text: String)
}
