/*
 * Outcome of a purchase, each case carrying the callbacks the result sheet shows.
 */
package app.purchase2

sealed class PurchaseResult {
    data class Success(
        val onContinueShoppingClick: () -> Unit,
        val onPlayNowClick: () -> Unit,
    ) : PurchaseResult()
    
    data class Error(
        val error: Throwable? = null,
        val onCloseClick: () -> Unit,
    ) : PurchaseResult()
}
