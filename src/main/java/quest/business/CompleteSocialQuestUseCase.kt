/*
 * Maps a social network to its subscribe quest and completes that quest, returning the quest type
 * paired with the server's completion result.
 */
package quest.business

import app.achievement.TaskType
import app.settings.model.SocialNetwork
import dispatchers.DispatcherProvider
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import kotlinx.coroutines.withContext

internal class CompleteSocialQuestUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val completeQuest: CompleteQuestRepository,
) : CompleteQuestWithProgress {

    override suspend fun completeQuestWithResult(
        socialNetwork: SocialNetwork,
    ): Pair<TaskType, CompleteQuestResponseModel> =
        withContext(dispatcherProvider.io) {
            // Discord and Medium have no quest, so they throw IllegalArgumentException before any
            // server call.
            val taskType = socialNetwork.toQuest() ?: throw IllegalArgumentException()
            Pair(taskType, completeQuest.completeQuest(taskType))
        }
}
