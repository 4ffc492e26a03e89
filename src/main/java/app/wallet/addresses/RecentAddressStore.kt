/*
 * Abstracts saving an ordered address set, wiping it, and observing it as a flow.
 */
package app.wallet.addresses

interface RecentAddressStore {
  suspend fun save(addresses: LinkedHashSet<String>)
  suspend fun clear()
  fun get(): RecentAddressesFlow
}
