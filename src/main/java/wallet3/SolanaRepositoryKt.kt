/*
 * Returns the stored token key for a currency, read from the first value the data source emits for
 * the address.
 */
package wallet3

import currency.Currency
import kotlinx.coroutines.flow.first

internal suspend fun getTokenAddress(dataSource: WalletDataSource, address: String, currency: Currency): String {
  val balance = dataSource.observeTransactions(address, false)!!.first()
  return when (currency) {
    Currency.USDC -> balance.usdcTokenPubKey
    Currency.LSTAR -> balance.lstarTokenPubKey
    // SOL always throws here, while USDC or LSTAR throw only when their stored key is null.
    Currency.SOL -> error("SOL is not supported")
  } ?: error("Token key is null. Currency $currency")
}
