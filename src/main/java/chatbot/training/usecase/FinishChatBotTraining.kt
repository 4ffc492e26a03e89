/*
 * Suspending contract that takes only a game id and returns a DialogueResult.
 */
package chatbot.training.usecase

import dialogue.DialogueResult

interface FinishChatBotTraining {
    suspend operator fun invoke(gameId: String): DialogueResult
}
