package chatbot.training.usecase

import model.DialogueResult

interface FinishChatBotTraining {
    /**
     * Same DialogueResult type as ContinueChatBotTraining, keyed only by the String gameId.
     */
    suspend operator fun invoke(gameId: String): DialogueResult
}
