/*
 * Narrows a stream of quest responses to just their quest lists. Collection is passed straight
 * through to the upstream QuestsFlow, and each response it emits is forwarded as its list.
 */
package app.quest.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel
import com.example.englishapp.feature.quest.data.model.response.QuestsResponseModel

/**
 * [Flow] which maps the upstream [QuestsFlow] to its quests list
 */
class QuestListFlow(
    private val upstream: QuestsFlow,
) : Flow<List<QuestResponseModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<QuestResponseModel>>
    ) {
        val questListCollector = QuestListMapCollector(collector)

        upstream.collect(questListCollector)
    }

    private class QuestListMapCollector(
        private val collector: FlowCollector<List<QuestResponseModel>>,
    ) : FlowCollector<QuestsResponseModel> {

        override suspend fun emit(value: QuestsResponseModel) {
            // A null quests field becomes an empty list, so collectors always receive a non-null
            // list.
            collector.emit(value.quests.orEmpty())
        }
    }
}
