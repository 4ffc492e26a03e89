/*
 * Non-suspending contract with no arguments and no return value.
 */
package chatbot.training.usecase

interface ResetChatBotAction {
    operator fun invoke()
}
