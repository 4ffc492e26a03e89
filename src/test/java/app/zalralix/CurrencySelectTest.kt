package app.zalralix

import app.navigation.CryptoCurrencyScreen
import app.wallet.testkit.WalletScreens
import app.zalralix.state.ZalraLixCurrencyFragment
import currency.Currency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import router.DeferredFactory
import valtario.ValtaRioFragment

/**
 * L12: the currency sheet shows the wallet's USDC and LSTAR balances; the chosen currency comes
 * back under result_key_select_crypto_currency and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CurrencySelectTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun chosenCurrencyComesBackAndTheSheetCloses() = with(screens) {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        var chosen: Any? = null
        ResultBusProvider.provide().setResultListener("result_key_select_crypto_currency") { chosen = it }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(clearContainer = false, creator = CryptoCurrencyScreen(Currency.USDC)))
        waitFor { current() is ZalraLixCurrencyFragment && activity.getString(R.string.select_currency_title) in texts() && "LSTAR" in texts() }

        click("LSTAR")
        waitFor { chosen == Currency.LSTAR && current() !is ZalraLixCurrencyFragment }
        assertEquals(Currency.LSTAR, chosen)
    }
}
