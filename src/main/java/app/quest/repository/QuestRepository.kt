package app.quest.repository

import app.achievement.TaskType
import app.quest.api.QuestApi
import app.util.asDataOrErrorFlow
import bb.DispatcherProvider
import com.example.englishapp.feature.quest.data.model.request.CompleteQuestRequestModel
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import com.example.englishapp.feature.quest.data.model.response.QuestsResponseModel
import n7.a_2
import n7.c_2
import n7.f_2
import n7.k_2
import n7.l_2
import n7.m_2
import n7.o_2

class QuestRepository(
    private val api: QuestApi,
    private val dispatcherProvider: DispatcherProvider,
) : QuestService {

    /**
     * Lazy, which is synchronized by default, builds one store on first use and shares it across
     * all callers and threads.
     */
    private val questsStore: l_2<Unit, QuestsResponseModel> by lazy {
        val scope = dispatcherProvider.appScope()

        // The store is keyed by Unit, so there is one cached entry and one fetch path.
        val fetcher = a_2(f_2(c_2 { _: Unit -> api.getQuests() }))

        k_2(
                scope,
                fetcher,
                null,
                m_2.a
        )
    }

    override suspend fun refreshQuests() {
        questsStore.c(Unit)
    }

    /**
     * This bypasses questsStore, so the cached list is unchanged until refreshQuests is called.
     */
    override suspend fun completeQuest(quest: TaskType): CompleteQuestResponseModel  {
        val completeQuestRequestModel = CompleteQuestRequestModel(quest)
        return api.completeQuest(completeQuestRequestModel)
    }

    override fun observeQuests(fresh: Boolean): QuestListFlow {
        val request = when (fresh) {
            false -> o_2(0, Unit, false)

            true -> o_2(o_2.d, Unit, true)
        }

        val questsStream = questsStore.b(request)

        // The data-or-error stream is unwrapped by QuestsFlow, then reduced to the quests list by
        // QuestListFlow.
        return QuestListFlow(QuestsFlow (questsStream.asDataOrErrorFlow()))
    }
}
