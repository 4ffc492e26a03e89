package quest.business

import app.achievement.TaskType
import app.quest.repository.QuestService
import dispatchers.DispatcherProvider
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile2.ProfileUseCase

internal class CompleteQuestUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val questRepository: QuestService,
    private val getQuests: GetQuestsUseCase,
    private val profileService: ProfileUseCase,
) : CompleteQuestRepository {

    override suspend fun completeQuest(taskType: TaskType): CompleteQuestResponseModel =
        withContext(dispatcherProvider.io) {
            val completeResult = questRepository.completeQuest(taskType)

            // The profile reload is fire-and-forget in a separate scope, and its errors are
            // swallowed; the result never waits for it.
            dispatcherProvider.appScope().launch {
                runCatching { profileService.getProfileFlow() }
            }.run {
                // The quest list is read again after completion, then the completion result is
                // returned.
                getQuests(false)
                completeResult
            }
        }
}
