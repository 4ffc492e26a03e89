package quest.business

import app.achievement.TaskType
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

internal class CheckQuestIsNotCompletedUseCase(
    private val getQuests: GetQuestsUseCase,
) : QuestFetcher {

    override suspend fun fetchQuest(taskType: TaskType): QuestResponseModel? {
        // A failed fetch gives null, the same as no matching quest; the cache is skipped.
        val quests = runCatching { getQuests(invalidate = true) }.getOrNull()
        // A quest whose completion flag is unknown still counts as not completed
        return quests?.find { it.name == taskType }?.takeIf { it.complete != true }
    }
}
