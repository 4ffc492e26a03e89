package app.backup

/**
 * The name under which analytics reports where a backup screen was opened from: the source's
 * number as text.
 */
object BackupSource {
    fun nameOf(id: Int): String = id.toString()
}
