package app.statistic

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel

import dispatchers.DispatcherProvider

import cp.StatisticService

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get

class StatisticRepositoryImpl(
    private val statisticService: StatisticService,
    private val dispatcherProvider: DispatcherProvider,
) : StatisticRepository {

    /**
     * Built lazily on first use in the dispatcher provider's scope, and keyed by Unit. Its data
     * comes from statisticService.getStatistic.
     */
    private val statisticStore: Store<Unit, StatisticResponseModel> by lazy {
        StoreBuilder.from(Fetcher.of { _: Unit -> statisticService.getStatistic() })
            .scope(dispatcherProvider.appScope())
            .build()
    }

    override suspend fun fetchStatistic(
        force: Boolean,
    ): StatisticResponseModel {
        // Both branches use the same Unit key. force fetches fresh, otherwise cached data is used.
        return if (force) {
            statisticStore.fresh(Unit)
        } else {
            statisticStore.get(Unit)
        }
    }

    /**
     * Calling clear here builds the lazy store if it does not exist yet.
     */
    override suspend fun clearStatistic() {
        statisticStore.clear(Unit)
    }
}
