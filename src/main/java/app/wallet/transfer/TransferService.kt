package app.wallet.transfer

import currency.Currency
import java.math.BigDecimal

interface TransferService {
    /**
     * Sends amount of the given currency from the wallet to address.
     */
    suspend fun transfer(currency: Currency, address: String, amount: BigDecimal)
}
