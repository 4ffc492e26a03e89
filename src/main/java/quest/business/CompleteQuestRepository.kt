/*
 * Completes the quest for a given task type and returns the response model.
 */
package quest.business

import app.achievement.TaskType
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel

interface CompleteQuestRepository {
    suspend fun completeQuest(taskType: TaskType): CompleteQuestResponseModel
}
