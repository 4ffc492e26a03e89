/*
 * Suspending contract in which the game id is a Long, while the sibling calls take a String.
 */
package chatbot.training.usecase

import com.example.englishapp.feature.chatbot.data.model.response.InitChatBotTrainingResponseModel

interface InitChatBotTraining {
    suspend operator fun invoke(gameId: Long): InitChatBotTrainingResponseModel
}
