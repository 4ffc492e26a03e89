/*
 * Loads quests either once, as a suspending list, or as a stream of lists, with an invalidate
 * flag.
 */
package quest.business

import kotlinx.coroutines.flow.Flow
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

interface GetQuests {
    suspend operator fun invoke(invalidate: Boolean): List<QuestResponseModel>
    fun getQuestsFlow(invalidate: Boolean): Flow<List<QuestResponseModel>>
}
