/*
 * Checks what WalletAnalyticsInteractor sends to analytics by catching every Timber message tagged
 * "Analytics" in a list and comparing the whole list with the expected lines. The first two tests
 * build the interactor with all dispatchers Unconfined, so its coroutines start on the calling
 * thread. Its balance, SOL and rate providers either return fixed values or throw, depending on
 * `fail`. The third test goes through the app's dependency graph and a backend started for this
 * test instance instead, and polls the list. Teardown removes the tree and stops the backend so
 * the next instance starts clean.
 */
package app.wallet4

import app.analytics.Analytics
import app.di.AppComponent
import app.wallet.model.WalletBalanceModel
import app.wallet5.BalanceFlowProvider
import dispatchers.DispatcherProvider
import exchangerate.CryptoRateConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.StateProvider
import timber.log.Timber
import welcome.testkit.startBackend
import welcome.testkit.stopBackend

/**
 * The interactor's rules over the app's Analytics (read back from its log): the balances a wallet action
 * puts into user properties before its event, and what is sent when a balance or the rate can't be read.
 */
@RunWith(RobolectricTestRunner::class)
class WalletAnalyticsInteractorTest {
    private val backend = startBackend()
    /**
     * Synchronized because messages can arrive from other threads, as on the program-logger path
     * of the third test.
     */
    private val logged = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Planted when the test instance is built; JUnit builds a new instance for each test, so each
     * test gets its own tree and its own list.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "Analytics") logged += message
        }
    }.also { Timber.plant(it) }

    @After
    fun tearDown() {
        // Timber's planted trees are global; without this, trees from earlier instances would keep
        // writing to their old lists.
        Timber.uproot(tree)
        stopBackend(backend)
    }

    /**
     * With `fail` true, the wallet balance, SOL balance and rate all throw; the state provider
     * throws in both modes.
     */
    private fun interactor(fail: Boolean) = WalletAnalyticsInteractor(
        object : DispatcherProvider {
            // Unconfined starts each coroutine in the caller's thread, so the calls below can log
            // before they return and the tests assert without waiting.
            override val io = Dispatchers.Unconfined
            override val main = Dispatchers.Unconfined
            override val mainImmediate = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
            override fun appScope() = CoroutineScope(Dispatchers.Unconfined)
        },
        Analytics(),
        object : StateProvider {
            override fun observeState(observer: Boolean) = error("no state")
        },
        object : BalanceFlowProvider {
            // One emission of 3 LSTAR and 7.5 USDC, which the expected user properties show as
            // wallet_lstar_amount=3.0 and wallet_usdc_amount=7.5.
            override suspend fun observeBalance(forceUpdate: Boolean) =
                if (fail) error("no wallet") else flowOf(WalletBalanceModel("3".toBigDecimal(), "7.5".toBigDecimal(), null, null))
        },
        object : SolBalanceProvider {
            // 2_500_000_000 comes out as wallet_sol_amount=2.5 in the expected properties, that
            // is, divided by 10^9.
            override suspend fun getSolBalance() = if (fail) error("no wallet") else 2_500_000_000L
            override suspend fun updateSolBalance() = null
        },
        object : CryptoRateConverter {
            // A rate of 0.5 gives 12.345 × 0.5 = 6.1725, which the expected event shows as
            // amount_usdc=6.17, kept to two decimals.
            override suspend fun convert(from: currency.Currency, to: currency.Currency) = if (fail) error("no rate") else 0.5
        },
        AppComponent.getProfileRepositoryImpl(AppComponent.from(RuntimeEnvironment.getApplication())),
    )

    @Test
    fun claimTryLogsBalancesThenTruncatedUsdcValue() {
        // One call gives two lines: the user properties first, then the claim event.
        interactor(fail = false).logLstarClaimTry("12.345".toBigDecimal())

        // Comparing the whole list checks both the order and that nothing else was logged.
        assertEquals(
            listOf(
                "user properties {wallet_usdc_amount=7.5, wallet_lstar_amount=3.0, wallet_sol_amount=2.5}",
                "event lstar_claim_try {amount_lstar=12.345, amount_usdc=6.17} (user null)",
            ),
            logged,
        )
    }

    @Test
    fun unreadableBalancesAndRateLeavePropertiesAndSendNull() {
        // Every provider throws here, so neither call can read a balance or a rate.
        interactor(fail = true).run {
            logLstarClaimTry("12.345".toBigDecimal())
            logVisaExpiredPopup()
        }

        // No user-properties line appears; the claim still goes out with amount_usdc=null, and the
        // popup reports both balances as 0.0.
        assertEquals(
            listOf(
                "event lstar_claim_try {amount_lstar=12.345, amount_usdc=null} (user null)",
                "event visa_expired_popup {game_balance=0.0, bonus_balance=0.0} (user null)",
            ),
            logged,
        )
    }

    @Test
    fun programLoggerSendsVisaPopupWithTheStandBalance() {
        // The app's own graph is used here, so the logger reads balances from the backend over its
        // real dispatchers.
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        // A new account holding 42.5 LSTAR; its token is saved so the logger reads this account's
        // balance as game_balance.
        val account = backend.state.newAccount().apply { lstars = 42.5 }
        AppComponent.getTokenHelperProvider(app).get().saveToken(backend.state.issueToken(account, null))

        AppComponent.getWalletAnalyticsLoggerProvider(app).get().logVisaExpiredPopup()

        val event = "event visa_expired_popup {game_balance=42.5, bonus_balance=0.0} (user null)"
        // Polls every 20 ms for up to 30 s, because this path does not log on the test thread.
        val end = System.currentTimeMillis() + 30_000
        while (event !in logged && System.currentTimeMillis() < end) Thread.sleep(20)
        // Checks the last visa popup event, so a timeout fails here with whatever was sent
        // instead.
        assertEquals(event, logged.last { it.startsWith("event visa_expired_popup") })
    }
}
