package warnings

/**
 * A recipient that is taken with a warning rather than refused: the transfer screen shows the
 * address field in its warning state instead of the "incorrect address" error.
 */
class RecipientWarningException : Exception()
