/*
 * Fetches the quest for a task type, or returns null.
 */
package quest.business

import app.achievement.TaskType
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

interface QuestFetcher {
    suspend fun fetchQuest(taskType: TaskType): QuestResponseModel?
}
