package app.chatbot.accessibility

/**
 * Whether the bot's replies come with the backend's voice (true) or are spoken by the device's text-to-speech (false).
 */
fun interface ChatBotLmsTtsAccessibility {
    operator fun invoke(): Boolean
}
