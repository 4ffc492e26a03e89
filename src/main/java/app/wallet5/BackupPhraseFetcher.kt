/*
 * Contract for suspending retrieval of a backup phrase whose result may be null.
 */
package app.wallet5

interface BackupPhraseFetcher {
    suspend fun fetchBackupPhrase(): String?
}
