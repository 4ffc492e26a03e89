/*
 * A suspending read that takes no arguments and returns a string or null.
 */
package app.wallet5

interface  ValueReader {
    suspend fun readStoredValue(): String?
}
