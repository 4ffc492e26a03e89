package purchaseinfo

import character.Character
import java.math.BigDecimal

/**
 * What buying a character takes: the amount needed and the amount missing (as text and value),
 * whether the balance covers it, and whether the buyer pays the transaction fee.
 */
data class PurchaseCharacterInfo(
    val character: Character,
    val requiredAmount: String,
    val missingAmount: String,
    val missingAmountValue: BigDecimal,
    val hasEnoughBalance: Boolean,
    val needPayFee: Boolean,
)
