package app.statistic

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel

import dispatchers.DispatcherProvider

import cp.StatisticService

import n7.a
import n7.a_2
import n7.b
import n7.c_2
import n7.f_2
import n7.l_2
import n7.m_2

import o7.k_2

class StatisticRepositoryImpl(
    private val statisticService: StatisticService,
    private val dispatcherProvider: DispatcherProvider,
) : StatisticRepository {

    /**
     * Built lazily on first use in the dispatcher provider's scope, and keyed by Unit. Its data
     * comes from statisticService.getStatistic.
     */
    private val statisticStore: l_2<Unit, StatisticResponseModel> by lazy {
        k_2(
            dispatcherProvider.appScope(),
            a_2(f_2(c_2 { _: Unit -> statisticService.getStatistic() })),
            null,
            m_2.a,
        )
    }

    override suspend fun fetchStatistic(
        force: Boolean,
    ): StatisticResponseModel {
        // Both branches use the same Unit key. force calls a, otherwise b.
        return if (force) {
            statisticStore.a(Unit)
        } else {
            statisticStore.b(Unit)
        }
    }

    /**
     * Calling c here builds the lazy store if it does not exist yet.
     */
    override suspend fun clearStatistic() {
        statisticStore.c(Unit)
    }
}
