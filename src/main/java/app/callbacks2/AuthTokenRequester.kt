package app.callbacks2

/**
 * Requests the signed-in user's ID token and passes it to [onToken] when one is available.
 */
interface AuthTokenRequester {
    /**
     * There is no failure callback. When no token is obtained, onToken is never called.
     */
    fun fetchIdToken(onToken: (String) -> Unit)
}
