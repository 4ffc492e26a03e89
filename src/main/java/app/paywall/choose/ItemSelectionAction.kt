/*
 * Bundles a click callback with its item so that invoking the object calls onClick(item).
 */
package app.paywall.choose

import paywall2.PaywallCharacterItem

internal class ItemSelectionAction(
    val onClick: (PaywallCharacterItem) -> Unit,
    val item: PaywallCharacterItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
