package app.speech.util

/**
 * The client name sent as User-Agent and x-client (AuthHeaderInterceptor) and in the socket
 * register/hello messages.
 */
object UserAgent {
    const val USER_AGENT = "android"

    val value: String get() = USER_AGENT
}
