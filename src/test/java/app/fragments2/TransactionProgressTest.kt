package app.fragments2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import app.wallet.testkit.WalletScreens
import currency.Currency
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transfer.transaction.TransferTransactionFragment
import valtario.ValtaRioFragment

/**
 * The status screen watches a transaction through the events its sender publishes: a transfer
 * sent from the wallet menu closes it once the stand-in has it done; one the stand-in refuses shows
 * the failed title, and "Try again" closes it. A transfer in progress shows on the profile's wallet
 * card, which opens its status screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransactionProgressTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun theStatusScreenWatchesASentTransferUntilDoneOrRefused() = with(screens) {
        openTransfer(lstar = BigDecimal.ZERO, usdc = BigDecimal(2))
        val opened = mutableListOf<Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                opened += f
            }
        }, false)
        sendTo(Base58.encode(ByteArray(32) { 7 }))
        val ready = activity.getString(R.string.reward_ready)
        // 1 of the 2 USDC, and the token fee (0.5: the wallet holds no SOL): done, the status screen closes itself.
        enterPasscode("1")
        waitFor { ready in texts() }
        click(ready)
        waitFor { opened.any { it is TransactionProgressFragment } && current() is TransferTransactionFragment }

        // The 0.5 left, but not the fee as well: the stand-in refuses it.
        enterPasscode("0.5")
        Thread.sleep(300) // the button takes one tap in 300 ms
        click(ready)
        waitFor { current() is TransactionProgressFragment && activity.getString(R.string.transaction_progress_failed_title) in texts() }
        click(activity.getString(R.string.transaction_error_button))
        waitFor { current() is TransferTransactionFragment }
    }

    /** The stand-in ends a transfer at once, so the test holds this one in progress by its own events. */
    @Test
    fun theWalletCardOpensTheStatusOfATransferInProgress() = with(screens) {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        val key = backend.state.accounts.values.single().walletPublicKey!!
        openProfileTab()

        val bus = AppComponent.from(activity).walletEventBusProvider.get()
        val transfer = WalletOperation.Transfer(key, key, BigDecimal.ONE, Currency.USDC)
        runBlocking { bus.publish(TransactionEventModel("1", transfer, WalletOperationStatus.PROCESSING, null)) }
        waitFor { activity.getString(R.string.wallet_transaction_processing_title) in texts() }
        click(activity.getString(R.string.wallet_transaction_processing_title))
        waitFor { current() is TransactionProgressFragment && texts().any { it.startsWith("Sending to ") } }

        runBlocking { bus.publish(TransactionEventModel("1", transfer)) }
        waitFor { current() is MainHostFragment }
    }
}
