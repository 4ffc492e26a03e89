/*
 * Forwards gameId and restart to ChatBotRepository.startTraining on dispatcherProvider.io.
 */
package chatbot.training.usecase

import app.chatbot3.ChatBotRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class StartChatBotTrainingUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val chatBotRepository: ChatBotRepository,
) : StartChatBotTraining {
    /**
     * The declared return type is Any, so callers must cast or check whatever the repository
     * returns.
     */
    override suspend fun invoke(gameId: String, restart: Boolean): Any = withContext(dispatcherProvider.io) {
        chatBotRepository.startTraining(gameId, restart)
    }
}
