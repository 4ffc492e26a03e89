/*
 * Forwards gameId, answer and restart unchanged to ChatBotRepository.continueTraining and returns
 * its result.
 */
package chatbot.training.usecase

import app.chatbot3.ChatBotRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import dialogue.DialogueResult

class ContinueChatBotTrainingUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val chatBotRepository: ChatBotRepository,
) : ContinueChatBotTraining {
    /**
     * withContext moves only the repository call onto dispatcherProvider.io. The caller's
     * coroutine then resumes in its own context.
     */
    override suspend fun invoke(gameId: String, answer: String, restart: Boolean): DialogueResult = withContext(dispatcherProvider.io) {
        chatBotRepository.continueTraining(gameId, answer, restart)
    }
}
