/*
 * A contract with one suspending call that takes a string key and returns nothing.
 */
package app.wallet5

interface KeyCopier {

    suspend fun copyToClipboard(key: String)
}
