package app.chatbot.accessibility

/**
 * Whether the conversation screen offers its finish button.
 */
fun interface ChatBotFinishButtonAccessibility {
    operator fun invoke(): Boolean
}
