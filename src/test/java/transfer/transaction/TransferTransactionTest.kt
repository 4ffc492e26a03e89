package transfer.transaction

import app.fragments2.TransactionProgressFragment
import app.wallet.testkit.WalletScreens
import java.math.BigDecimal
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallet actions menu's Send opens the transfer screen; an address that is no key is refused, a
 * recipient's address is taken, then an amount above the USDC balance is refused (insufficient funds)
 * and one within it is sent: the status screen opens and the stand-in moves the tokens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransferTransactionTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun sendFromTheWalletMenuTransfersTheTokens() = with(screens) {
        val wallet = openTransfer(lstar = BigDecimal.ZERO, usdc = BigDecimal(2))
        val usdc = "$wallet ${chainConfig.usdcApiKey}"

        enterPasscode("not-a-key")
        click(activity.getString(R.string.transfer_transaction_continue_button))
        waitFor { activity.getString(R.string.transfer_transaction_address_incorrect_error) in texts() }
        val recipient = Base58.encode(ByteArray(32) { 7 })
        sendTo(recipient)
        waitFor { "Max: 2" in texts() }
        enterPasscode("5")
        waitFor { activity.getString(R.string.transfer_transaction_insufficient_funds_error) in texts() }
        enterPasscode("1")
        waitFor { activity.getString(R.string.reward_ready) in texts() }
        click(activity.getString(R.string.reward_ready))
        waitFor { current() is TransactionProgressFragment }
        waitFor { backend.state.tokens["$recipient ${usdc.substringAfter(' ')}"] != null }
        assertEquals(0, BigDecimal.ONE.compareTo(backend.state.tokens["$recipient ${usdc.substringAfter(' ')}"]))
    }
}
