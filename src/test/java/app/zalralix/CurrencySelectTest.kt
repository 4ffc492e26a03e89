package app.zalralix

import app.wallet.testkit.WalletScreens
import app.zalralix.state.ZalraLixCurrencyFragment
import currency.Currency
import java.math.BigDecimal
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transfer.transaction.TransferTransactionFragment

/**
 * The transfer screen's currency button opens the currency sheet with the wallet's USDC and LSTAR
 * balances; the chosen currency comes back to the transfer screen (its maximum is that balance) and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CurrencySelectTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun chosenCurrencyComesBackAndTheSheetCloses() = with(screens) {
        openTransfer(lstar = BigDecimal(3), usdc = BigDecimal(2))
        enterPasscode(Base58.encode(ByteArray(32) { 7 }))
        Thread.sleep(300) // the button takes one tap in 300 ms
        click(activity.getString(R.string.transfer_transaction_continue_button))
        waitFor { "Max: 2" in texts() && "USDC" in texts() }

        // The amount step's currency button opens the sheet
        click("USDC")
        waitFor { current() is ZalraLixCurrencyFragment && activity.getString(R.string.select_currency_title) in texts() && "LSTAR" in texts() }
        click("LSTAR")
        waitFor { current() is TransferTransactionFragment && "Max: 3" in texts() }
        // The currency button shows the chosen currency
        assertEquals(listOf(Currency.LSTAR.name), texts().filter { it == "LSTAR" || it == "USDC" })
    }
}
