/*
 * Declares the chatbot training steps as suspend calls: list bots, initialise a task, then start,
 * continue and finish a game by gameId, each returning a DialogueResult, plus a cleanUp hook.
 */
package app.chatbot3

import com.example.englishapp.feature.chatbot.data.model.response.ChatBotListResponseModel
import com.example.englishapp.feature.chatbot.data.model.response.InitChatBotTrainingResponseModel
import dialogue.DialogueResult

interface ChatBotRepository {

    suspend fun getChatBots(): ChatBotListResponseModel

    suspend fun initTraining(taskId: Long): InitChatBotTrainingResponseModel

    suspend fun startTraining(gameId: String, requestAudioEnabled: Boolean): DialogueResult

    suspend fun continueTraining(
        gameId: String,
        playerResponse: String,
        requestAudioEnabled: Boolean
    ): DialogueResult

    suspend fun finishTraining(gameId: String): DialogueResult

    fun cleanUp()
}
