/*
 * Bundles a currency button's icon resource, label, optional click handler and enabled flag.
 */
package app.amount

data class CurrencyButtonState(
    val iconRes: Int,
    val text: String,
    val onClick: (() -> Unit)?,
    val clickEnabled: Boolean
)
