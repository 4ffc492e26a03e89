package app.brilazo.ui

internal object NullReturningLambda : (Any?) -> Any? {
    /**
     * Ignores its argument and returns null for any input, including null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
