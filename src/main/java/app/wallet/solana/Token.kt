/*
 * Maps each Currency to the lowercase name sent to the price API.
 */
package app.wallet.solana

import currency.Currency

public fun Currency.toApiName(): String {
    return when (this) {
        Currency.USDC -> "usdc"
        Currency.LSTAR -> "lstar"
        Currency.SOL -> "sol"
    }
}
