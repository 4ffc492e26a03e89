/*
 * Declares one suspending operation that takes a string key and returns nothing.
 */
package app.wallet5

interface ItemStorer {

    suspend fun storeItem(key: String)
}
