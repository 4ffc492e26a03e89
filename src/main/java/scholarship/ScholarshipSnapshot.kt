/*
 * Bundles user stats with a map of contracts keyed by Int into one value.
 */
package scholarship

import com.example.englishapp.feature.scholarship.data.response.ContractModel
import com.example.englishapp.feature.scholarship.data.response.UserStatsModel

class ScholarshipSnapshot(val userStats: UserStatsModel, val contractList: Map<Int, ContractModel>)
