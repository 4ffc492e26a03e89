package app.chatbot.accessibility

/**
 * Whether the learner's speech is recorded and transcribed by the backend (true) or recognised on the device (false).
 */
fun interface ChatBotLmsSttAccessibility {
    operator fun invoke(): Boolean
}
