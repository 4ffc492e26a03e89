/*
 * An IllegalStateException subtype with no message or fields of its own.
 */
package money.exceptions

class UnexpectedStateException : IllegalStateException()
