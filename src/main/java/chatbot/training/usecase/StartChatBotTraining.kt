/*
 * Suspending contract that takes a game id and a restart flag and returns an untyped Any.
 */
package chatbot.training.usecase

interface StartChatBotTraining {
    suspend operator fun invoke(gameId: String, restart: Boolean): Any
}
