package app.fragments2

import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import app.wallet.testkit.WalletScreens
import currency.Currency
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valtario.ValtaRioFragment

/**
 * L14: a transfer in progress shows on the profile's wallet card; its status screen watches it:
 * a failure shows the failed title and "Try again" closes it, a done transfer closes it by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransactionProgressTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun statusScreenWatchesTheTransferUntilFailedOrDone() = with(screens) {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        val key = backend.state.accounts.values.single().walletPublicKey!!
        openProfileTab()

        val bus = AppComponent.from(activity).walletEventBusProvider.get()
        val transfer = WalletOperation.Transfer(key, key, BigDecimal.ONE, Currency.USDC)
        for (end in listOf(WalletOperationStatus.FAILED, WalletOperationStatus.PROCESSED)) {
            val id = end.name
            runBlocking { bus.publish(TransactionEventModel(id, transfer, WalletOperationStatus.PROCESSING, null)) }
            waitFor { activity.getString(R.string.wallet_transaction_processing_title) in texts() }
            click(activity.getString(R.string.wallet_transaction_processing_title))
            waitFor { current() is TransactionProgressFragment && texts().any { it.startsWith("Sending to ") } }

            runBlocking { bus.publish(TransactionEventModel(id, transfer, end, if (end == WalletOperationStatus.FAILED) Exception() else null)) }
            if (end == WalletOperationStatus.FAILED) {
                waitFor { activity.getString(R.string.transaction_progress_failed_title) in texts() }
                click(activity.getString(R.string.transaction_error_button))
            }
            waitFor { current() is MainHostFragment }
        }
    }
}
