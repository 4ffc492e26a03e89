package failure

/** The backend answered a sent transaction with a nonzero error code. */
class SendTransactionException : Exception()
