/*
 * Recognition failure with an optional numeric code; its message is also passed to
 * RuntimeException.
 */
package app.chatbot

data class ChatBotRecognitionException(
    override val message: String? = null,
    val code: Int? = null
) : RuntimeException(message)
