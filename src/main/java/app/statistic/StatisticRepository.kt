/*
 * Contract for fetching statistics, where force asks for a fresh fetch, and for clearing them.
 */
package app.statistic

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel

interface StatisticRepository {

    suspend fun clearStatistic()

    suspend fun fetchStatistic(
        force: Boolean,
    ): StatisticResponseModel
}
