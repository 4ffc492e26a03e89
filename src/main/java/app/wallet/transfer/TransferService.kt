package app.wallet.transfer

import currency.Currency
import java.math.BigDecimal

interface TransferService {
    /**
     * Sends amount of the given currency from the wallet to address; returns the transfer's event id.
     */
    suspend fun transfer(currency: Currency, address: String, amount: BigDecimal): String?
}
