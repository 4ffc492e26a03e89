/*
 * Contract for reading, setting and clearing a stored backup-shown flag.
 */
package app.wallet4

interface BackupPromptInteractor {
    suspend fun isBackupShown(): Boolean
    suspend fun setBackupShown(shown: Boolean)
    suspend fun clearIsBackupShown()
}
