package errors

/** A key or amount that must be given was empty. */
class EmptyKeyException(message: String?) : Exception(message)
