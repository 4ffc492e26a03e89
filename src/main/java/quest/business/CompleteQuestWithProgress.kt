/*
 * Completes a quest for a social network and pairs the resolved task type with a response that may
 * be null.
 */
package quest.business

import app.achievement.TaskType
import app.settings.model.SocialNetwork
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel

interface CompleteQuestWithProgress {
    suspend fun completeQuestWithResult(socialNetwork: SocialNetwork): Pair<TaskType, CompleteQuestResponseModel?>
}
