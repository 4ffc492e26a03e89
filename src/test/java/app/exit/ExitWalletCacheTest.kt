/*
 * Saves a SOL to USDC price in the app's price store, checks that the crypto repository's quote
 * reads it, runs the exit action, then expects the stored entry gone.
 */
package app.exit

import app.di.AppComponent
import currency.Currency
import currency.CurrencyPriceStoreKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welcome.testkit.BackendRule

/** The program's log out empties the wallet's price cache, the one store the wallet's price quotes read. */
@RunWith(RobolectricTestRunner::class)
class ExitWalletCacheTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun exitEmptiesThePriceCacheTheWalletReads() = runBlocking {
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        val prices = app.currencyPriceStoreProvider.get()
        val key = CurrencyPriceStoreKey(Currency.SOL, Currency.USDC)
        prices.save(key, 150.0)
        // Shows the quote comes from this same store, so the later null concerns the cache the
        // quotes read.
        assertEquals(150.0, app.cryptoRepositoryProvider.get().quoteRate(Currency.SOL, Currency.USDC))

        app.exitActionProvider.get().exit()

        // first() takes the store's current value for the key; null means exit removed the entry.
        assertNull(prices.get(key).first())
    }
}
