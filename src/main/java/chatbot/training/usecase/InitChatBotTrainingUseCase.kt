/*
 * Calls ChatBotRepository.initTraining with the Long game id and returns the
 * InitChatBotTrainingResponseModel it yields.
 */
package chatbot.training.usecase

import app.chatbot3.ChatBotRepository
import dispatchers.DispatcherProvider
import com.example.englishapp.feature.chatbot.data.model.response.InitChatBotTrainingResponseModel
import kotlinx.coroutines.withContext

class InitChatBotTrainingUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val chatBotRepository: ChatBotRepository,
) : InitChatBotTraining {
    /**
     * The work runs on dispatcherProvider.io. Cancelling the calling coroutine also cancels the
     * withContext block, because that block runs as its child.
     */
    override suspend fun invoke(gameId: Long): InitChatBotTrainingResponseModel = withContext(dispatcherProvider.io) {
        chatBotRepository.initTraining(gameId)
    }
}
