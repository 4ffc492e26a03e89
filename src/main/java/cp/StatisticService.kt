/*
 * Retrofit API that fetches the statistic model with one suspending GET.
 */
package cp

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel
import retrofit2.http.GET

interface StatisticService {
    @GET("/api/1.0/wb2/statistic")
    suspend fun getStatistic(): StatisticResponseModel
}
