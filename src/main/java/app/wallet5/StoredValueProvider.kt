/*
 * A suspending call that returns a non-null string, unlike the nullable ValueReader.
 */
package app.wallet5

interface StoredValueProvider {

    suspend fun getStoredValue(): String
}
