package app.quest.repository

import app.util.FilterDataOrErrorFlow
import bb0.Flow
import bb0.FlowCollector
import com.example.englishapp.feature.quest.data.model.response.QuestsResponseModel
import n7.p_2

/**
 * [Flow] which maps each upstream store response to its [QuestsResponseModel]
 */
class QuestsFlow(
    private val upstream: FilterDataOrErrorFlow<QuestsResponseModel>,
) : Flow<QuestsResponseModel> {

    override suspend fun collect(
        collector: FlowCollector<QuestsResponseModel>
    ) {
        // Each call to collect wraps its own downstream collector, so collectors share no state.
        val questsCollector = QuestsMapCollector(collector)

        upstream.collect(questsCollector)
    }

    private class QuestsMapCollector(
        private val collector: FlowCollector<QuestsResponseModel>,
    ) : FlowCollector<p_2<QuestsResponseModel>> {

        /**
         * Each upstream value is unwrapped with b() and forwarded unbuffered, so a slow downstream
         * suspends upstream.
         */
        override suspend fun emit(value: p_2<QuestsResponseModel>) {
            collector.emit(value.b())
        }
    }
}
