/*
 * An exception that carries a currency, an amount text and a BigDecimal amount, and compares by
 * value over those three fields.
 */
package money.exceptions

import currency.Currency
import java.math.BigDecimal

class MinAmountException(
    val currencyType: Currency,
    val amountText: String,
    val amount: BigDecimal,
) : RuntimeException() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinAmountException) return false
        // BigDecimal equality also checks scale, so amounts of 1.0 and 1.00 make two exceptions
        // unequal.
        if (amount != other.amount) return false
        if (currencyType != other.currencyType) return false
        if (amountText != other.amountText) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals in the multiply-by-31 chain, so equal exceptions
        // hash alike.
        var result = amount.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + amountText.hashCode()
        return result
    }

    override fun toString(): String =
        "MinAmountException(amount=$amount, currencyType=$currencyType, amountText=$amountText)"
}
