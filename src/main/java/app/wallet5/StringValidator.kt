/*
 * A suspending check of one string that answers with a Boolean.
 */
package app.wallet5

interface StringValidator {

    suspend fun isValid(value: String): Boolean
}
