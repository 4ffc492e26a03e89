package app.util

import java.util.Locale

/** A size in megabytes, as the attachment error shows it: 50.5 gives "50.5 MB". */
fun formatFileSize(sizeMb: Float): String = String.format(Locale.US, "%.1f MB", sizeMb)
