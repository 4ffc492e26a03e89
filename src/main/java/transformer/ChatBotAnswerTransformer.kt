package transformer

import com.example.englishapp.feature.chatbot.data.model.response.ContinueChatBotTrainingResponseModel
import com.example.englishapp.feature.chatbot.data.model.response.StartChatBotTrainingResponseModel
import dialogue.DialogueResult

/**
 * Turns the backend's answers to a conversation's start, reply and finish into one DialogueResult,
 * with the bot's audio already written to [audioUri] (null when none).
 */
class ChatBotAnswerTransformer {

    fun transform(origin: StartChatBotTrainingResponseModel, audioUri: String?) = DialogueResult(
        id = origin.gameId,
        text = origin.botResponse,
        audioUri = audioUri,
        phrases = origin.phrases,
        tasks = origin.tasks,
        sideTasks = origin.sideTasks,
        result = origin.result,
    )

    fun transform(origin: ContinueChatBotTrainingResponseModel, audioUri: String?) = DialogueResult(
        id = origin.gameId,
        text = origin.botResponse,
        audioUri = audioUri,
        phrases = origin.phrases,
        tasks = origin.tasks,
        result = origin.result,
        brilaZoResponse = origin.rewards,
    )
}
