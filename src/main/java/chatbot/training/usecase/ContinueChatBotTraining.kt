/*
 * Suspending contract: game id, answer and restart flag in, DialogueResult out.
 */
package chatbot.training.usecase

import dialogue.DialogueResult

interface ContinueChatBotTraining {
    suspend operator fun invoke(gameId: String, answer: String, restart: Boolean): DialogueResult
}
