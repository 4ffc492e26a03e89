/*
 * Passes the game id to ChatBotRepository.finishTraining and returns its DialogueResult unchanged.
 */
package chatbot.training.usecase

import app.chatbot3.ChatBotRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import dialogue.DialogueResult

class FinishChatBotTrainingUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val chatBotRepository: ChatBotRepository,
) : FinishChatBotTraining {
    /**
     * The repository call runs on dispatcherProvider.io through withContext. Any exception it
     * throws reaches the caller.
     */
    override suspend fun invoke(gameId: String): DialogueResult = withContext(dispatcherProvider.io) {
        chatBotRepository.finishTraining(gameId)
    }
}
