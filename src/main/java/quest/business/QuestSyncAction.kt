/*
 * Performs a quest synchronization as a suspending call with no result.
 */
package quest.business

interface QuestSyncAction {
    suspend fun sync()
}
