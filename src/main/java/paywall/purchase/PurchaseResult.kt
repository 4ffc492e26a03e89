/*
 * Models a purchase outcome as success or error, each carrying the character it concerns.
 */
package paywall.purchase

import character.Character

internal sealed interface PurchaseResult {
    val character: Character

    data class PurchaseSuccess(override val character: Character) : PurchaseResult
    data class PurchaseError(override val character: Character) : PurchaseResult
}
