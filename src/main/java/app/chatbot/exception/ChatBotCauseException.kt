package app.chatbot.exception

/**
 * The conversation's start failed; a retry starts it again.
 */
class ChatBotCauseException(cause: Throwable) : RuntimeException(cause.message, cause)
