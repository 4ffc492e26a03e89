/*
 * Builds the reward text for a scholarship contract, choosing a range string or a minimum-only
 * string based on the listed count.
 */
package scholarship3

import app.platform.StringResources
import app.util.unboxOrZero
import com.example.englishapp.feature.scholarship.data.response.ContractModel
import org.letmespeak.R

class ScholarshipRewardFormatter(val resources: StringResources) : RewardFormatter {

    override fun describeReward(model: ContractModel): String {
        // A count above zero gives the min–max range string. Any other count shows only the
        // minimum. A null reward is shown as 0.
        val rewardText = if (model.listedCount.unboxOrZero() > 0) {
            resources.getStringFormatted(
                R.string.select_scholarship_reward,
                model.minReward?.toInt() ?: 0,
                model.maxReward?.toInt() ?: 0
            )
        } else {
            resources.getStringFormatted(
                R.string.select_scholarship_reward_from,
                model.minReward?.toInt() ?: 0
            )
        }
        return rewardText
    }
}
