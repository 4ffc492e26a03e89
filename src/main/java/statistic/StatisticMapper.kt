/*
 * Contract for turning a statistics response into profile display state, or null.
 */
package statistic

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel
import wallet2.ProfileStatisticUIModel

interface StatisticMapper {
    fun map(statistic: StatisticResponseModel): ProfileStatisticUIModel?
}
