/*
 * Reads quests from the quest service. The service's flow is returned as it stands, and a one-shot
 * read of it is offered as well.
 */
package quest.business

import dispatchers.DispatcherProvider
import app.quest.repository.QuestService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel
import kotlinx.coroutines.withContext

class GetQuestsUseCase(
    private val questRepository: QuestService,
    private val dispatcherProvider: DispatcherProvider
) : GetQuests {
    /**
     * Switches to the IO dispatcher and returns only the first list the flow emits. If the flow
     * completes without emitting, `first()` throws.
     */
    override suspend fun invoke(invalidate: Boolean): List<QuestResponseModel> {
        return withContext(dispatcherProvider.io) {
            getQuestsFlow(invalidate).first()
        }
    }

    /**
     * Passes the invalidate flag straight through to the service, with no caching or mapping here.
     */
    override fun getQuestsFlow(invalidate: Boolean): Flow<List<QuestResponseModel>> {
        return questRepository.observeQuests(invalidate)
    }
}
