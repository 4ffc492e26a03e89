package app.chatbot.exception

/**
 * The learner's message whose answer failed: kept with its cause so that a retry sends it again.
 */
class ChatBotContinueException(val userText: String, cause: Throwable) : RuntimeException(cause.message, cause)
