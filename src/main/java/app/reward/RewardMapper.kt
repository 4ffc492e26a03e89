package app.reward

import app.chatbot.ChatBotTaskUIModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import status.TaskStatus

/**
 * The chatbot's tasks as the conversation screen lists them: the title, the object the learner is
 * to use, and whether it is done (a task with no status is still pending).
 */
class RewardMapper {

    fun map(tasks: List<ChatBotTaskModel>): List<ChatBotTaskUIModel> = tasks.map {
        ChatBotTaskUIModel(
            task = it.title.orEmpty(),
            originalObject = it.originalObject.orEmpty(),
            taskObject = it.taskObject.orEmpty(),
            status = it.status ?: TaskStatus.Pending,
        )
    }
}
