/*
 * Declares how quests and a profile become Reward items: a full list that is never null, and a
 * pending subset that may be null.
 */
package quest.reward.mapping

import app.reward2.Reward
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

interface QuestRewardMapper {
    fun mapRewards(profile: ProfileModel, quests: List<QuestResponseModel>?): List<Reward>

    fun mapPendingRewards(profile: ProfileModel, quests: List<QuestResponseModel>?): List<Reward>?
}
