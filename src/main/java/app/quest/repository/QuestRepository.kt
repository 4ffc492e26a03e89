/*
 * Serves quest data from a Store4 store whose fetcher calls the quest API, and sends quest
 * completions straight to the API. observeQuests picks a cached or fresh request, streams the
 * store, and wraps the stream as data-or-error, then as response models, then as quest lists.
 */
package app.quest.repository

import app.achievement.TaskType
import app.quest.api.QuestApi
import app.util.asDataOrErrorFlow
import dispatchers.DispatcherProvider
import com.example.englishapp.feature.quest.data.model.request.CompleteQuestRequestModel
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import com.example.englishapp.feature.quest.data.model.response.QuestsResponseModel
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh

class QuestRepository(
    private val api: QuestApi,
    private val dispatcherProvider: DispatcherProvider,
) : QuestService {

    /**
     * The store is built lazily on first use and tied to the app-wide scope, so its cache outlives
     * any single collector.
     */
    private val questsStore: Store<Unit, QuestsResponseModel> by lazy {
        val scope = dispatcherProvider.appScope()

        val fetcher = Fetcher.of { _: Unit -> api.getQuests() }

        StoreBuilder.from(fetcher).scope(scope).build()
    }

    override suspend fun refreshQuests() {
        // fresh fetches from the API even when a cached value exists, updating what observers of
        // the store receive.
        questsStore.fresh(Unit)
    }

    override suspend fun completeQuest(quest: TaskType): CompleteQuestResponseModel  {
        val completeQuestRequestModel = CompleteQuestRequestModel(quest)
        return api.completeQuest(completeQuestRequestModel)
    }

    override fun observeQuests(fresh: Boolean): QuestListFlow {
        val request = when (fresh) {
            // A cached request with refresh = false serves the cached value when one exists and
            // fetches only when none does.
            false -> StoreRequest.cached(Unit, refresh = false)

            true -> StoreRequest.fresh(Unit)
        }

        val questsStream = questsStore.stream(request)

        return QuestListFlow(QuestsFlow (questsStream.asDataOrErrorFlow()))
    }
}
