/*
 * Acts as a quest sync action by asking the quest service to refresh its quests on the IO
 * dispatcher.
 */
package quest.business

import app.quest.repository.QuestService
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

internal class CleanQuestsCacheUseCase(
    private val questRepository: QuestService,
    private val dispatcherProvider: DispatcherProvider,
) : QuestSyncAction {

    override suspend fun sync() {
        withContext(dispatcherProvider.io) {
            questRepository.refreshQuests()
        }
    }
}
