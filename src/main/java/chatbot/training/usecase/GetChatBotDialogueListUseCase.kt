/*
 * Fetches the chatbot list from ChatBotRepository.getChatBots and returns that response model as
 * is, with no filtering or mapping.
 */
package chatbot.training.usecase

import app.chatbot3.ChatBotRepository
import dispatchers.DispatcherProvider
import com.example.englishapp.feature.chatbot.data.model.response.ChatBotListResponseModel
import kotlinx.coroutines.withContext

class GetChatBotDialogueListUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val chatBotRepository: ChatBotRepository,
) : GetChatBotDialogueList {
    /**
     * Nothing is cached here, so every invocation repeats the repository call on
     * dispatcherProvider.io.
     */
    override suspend fun invoke(): ChatBotListResponseModel = withContext(dispatcherProvider.io) {
        chatBotRepository.getChatBots()
    }
}
