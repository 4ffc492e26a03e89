/*
 * Suspending contract for fetching purchases, typed as Any so callers receive an untyped result.
 */
package subscription

interface PurchasesSource {
    suspend fun fetchPurchases(): Any
}
