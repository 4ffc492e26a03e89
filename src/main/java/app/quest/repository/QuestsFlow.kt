package app.quest.repository

import app.util.FilterDataOrErrorFlow
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.example.englishapp.feature.quest.data.model.response.QuestsResponseModel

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
    ) : FlowCollector<StoreResponse<QuestsResponseModel>> {

        /**
         * Each upstream value is unwrapped with requireData() and forwarded unbuffered, so a slow downstream
         * suspends upstream.
         */
        override suspend fun emit(value: StoreResponse<QuestsResponseModel>) {
            collector.emit(value.requireData())
        }
    }
}
