/*
 * Suspending contract with no arguments that returns a ChatBotListResponseModel.
 */
package chatbot.training.usecase

import com.example.englishapp.feature.chatbot.data.model.response.ChatBotListResponseModel

interface GetChatBotDialogueList {
    suspend operator fun invoke(): ChatBotListResponseModel
}
