package quest.business

import bb0.f_2
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

/**
 * Quest list contract; GetQuestsUseCase derives invoke from getQuestsFlow with the same flag.
 */
interface GetQuests {
    suspend operator fun invoke(invalidate: Boolean): List<QuestResponseModel>
    fun getQuestsFlow(invalidate: Boolean): f_2<List<QuestResponseModel>>
}
