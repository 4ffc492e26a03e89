package app.wallet.transfer

import app.di.AppComponent
import app.transaction.requester.TransactionRequester2
import app.wallet.eventbus.WalletOperationStatus
import app.wallet.model.WalletOperation
import app.wallet.testkit.WalletScreens
import currency.Currency
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The token transfer's lower layers: the app's transfer use case has the stand-in prepare an LSTAR transfer, signs it
 * with the wallet's key and sends it; the stand-in checks the signature and moves the tokens (a wallet
 * without SOL pays the token fee in USDC). More than the wallet holds is refused and the transfer fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransferTokensTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun aSignedTransferMovesTheTokensAndTooMuchFails() = with(screens) {
        val wallet = createFundedWallet(lstar = BigDecimal(10), usdc = BigDecimal(2))
        val app = AppComponent.from(activity)
        val config = chainConfig
        val tokens = backend.state.tokens
        val recipient = Base58.encode(ByteArray(32) { 7 })
        val walletCore = app.walletCoreApiProvider.get()
        val solana = app.walletDataSourceProvider.get()
        val dispatchers = AppComponent.getDispatcherProvider(app).get()
        val bus = app.walletEventBusProvider.get()
        val transfer = TransferTransactionUseCase(dispatchers, AppComponent.getWalletAnalyticsLoggerProvider(app).get(), walletCore,
            TransactionRequester2(walletCore, dispatchers, bus, app.platformApiProvider.get(),
                solana, AppComponent.getProfileUseCase(app)))

        runBlocking { transfer.transfer(Currency.LSTAR, recipient, BigDecimal(4)) }
        val events = { amount: Int -> runBlocking { bus.listen(false).first() }.values.filter { it.type == WalletOperation.Transfer(wallet, recipient, BigDecimal(amount), Currency.LSTAR) } }
        waitFor { tokens["$recipient ${config.lstarApiKey}"] != null || events(4).any { it.error != null } }
        assertEquals(0, BigDecimal(6).compareTo(tokens["$wallet ${config.lstarApiKey}"]))
        assertEquals(0, BigDecimal("1.5").compareTo(tokens["$wallet ${config.usdcApiKey}"]))

        runBlocking { transfer.transfer(Currency.LSTAR, recipient, BigDecimal(7)) }
        waitFor { events(7).any { it.status == WalletOperationStatus.FAILED } }
        assertEquals(0, BigDecimal(4).compareTo(tokens["$recipient ${config.lstarApiKey}"]))
        assertEquals(0, BigDecimal(6).compareTo(tokens["$wallet ${config.lstarApiKey}"]))
    }
}
