package app.wallet.testkit

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import app.paywall.WelcomePaywallFlow
import app.paywall.choose.PaywallChooseCharacterFragment
import app.wallet.create.CreateWalletFragment
import app.wallet.secretkey.WalletSecretKeyFragment
import app.welcome5.WelcomeLanguageFragment
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.letmespeak.R
import org.robolectric.Robolectric
import remote.RemoteRepository
import results.ResultBusProvider
import router.DeferredFactory
import transfer.transaction.TransferTransactionFragment
import valtario.ValtaRioFragment
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.startBackend
import welcome.testkit.stopBackend
import welcome.testkit.text
import welcome.testkit.layOut
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser

/** The wallet screens from MainActivity against the backend stand-in, read and tapped through Compose semantics. */
class WalletScreens {
    val backend: BackendServer = startBackend()
    lateinit var activity: MainActivity

    init {
        restartComposeDispatcher()
    }

    fun stop() {
        stopBackend(backend)
        restartComposeDispatcher()
    }

    /** A new user finishes onboarding as a guest; the character paywall's buy opens wallet creation. */
    fun openCreateWallet() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is WelcomeLanguageFragment }
        waitFor { AppComponent.from(activity).tokenHelperProvider.get().authToken() != null }
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is PaywallChooseCharacterFragment && texts().any { it.endsWith(" USDC") } }
        click(activity.getString(R.string.paywall_choose_buy))
        waitFor { current() is CreateWalletFragment }
    }

    /** A signed-in learner's profile tab (the main host the splash opens): "Add wallet" opens wallet creation. */
    fun openAddWallet() {
        activity = launchSignedIn(backend.state, backend.state.newUser())
        waitFor { current() is MainHostFragment }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor { activity.getString(R.string.profile_wallet_add_wallet_button) in texts() }
        click(activity.getString(R.string.profile_wallet_add_wallet_button))
        waitFor { current() is CreateWalletFragment }
    }

    /** Creates a new wallet with the passcode 1234, wallet creation opened by [open]. */
    fun createWallet(open: () -> Unit = ::openCreateWallet) {
        open()
        click(activity.getString(R.string.wallet_add_create_new_wallet_button))
        waitFor { current() is ValtaRioFragment }
        enterPasscode("1234")
        waitFor { activity.getString(R.string.wallet_passcode_confirm_password) in texts() }
        enterPasscode("1234")
    }

    /** The stand-in's token mints, as the app names them. */
    val chainConfig get() = chain.ChainConfigImpl(AppComponent.from(activity).standRepositoryProvider.get())

    /** Creates a wallet holding [lstar] and [usdc] at the stand-in and waits until the app reads its token accounts; its key. */
    fun createFundedWallet(lstar: BigDecimal, usdc: BigDecimal): String {
        createWallet()
        waitFor { backend.state.accounts.values.single().walletPublicKey != null && current() !is ValtaRioFragment }
        val wallet = backend.state.accounts.values.single().walletPublicKey!!
        seedTokenAccounts(activity, backend, wallet, lstar, usdc)
        return wallet
    }

    /** Creates a wallet holding [usdc] and [lamports] at the stand-in, its secret key shown; its key. */
    fun createWalletHolding(usdc: BigDecimal, lamports: Long): String {
        createWallet()
        waitFor { current() is WalletSecretKeyFragment }
        val wallet = backend.state.accounts.values.single().walletPublicKey!!
        backend.state.tokens["$wallet ${chainConfig.usdcApiKey}"] = usdc
        backend.state.lamports[wallet] = lamports
        return wallet
    }

    /** [createWalletHolding], then the character paywall's buy shows the purchase sheet with [button]. */
    internal fun openPurchaseSheet(usdc: BigDecimal, lamports: Long, button: Int): PaywallChooseCharacterFragment {
        createWalletHolding(usdc, lamports)
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is PaywallChooseCharacterFragment && texts().any { it.endsWith(" USDC") } }
        val paywall = current() as PaywallChooseCharacterFragment
        click(activity.getString(R.string.paywall_choose_buy))
        waitFor { activity.getString(button) in texts() }
        return paywall
    }

    /** A funded wallet, its backup shown, and the wallet actions menu's [action]; the wallet's key. */
    fun openWalletAction(lstar: BigDecimal, usdc: BigDecimal, action: Int): String {
        val wallet = createFundedWallet(lstar, usdc)
        runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().setBackupShown(true) }
        openProfileTab()
        clickWalletActions()
        waitFor { activity.getString(action) in texts() }
        click(activity.getString(action))
        return wallet
    }

    /** The wallet actions menu's Send opens the transfer screen. */
    fun openTransfer(lstar: BigDecimal, usdc: BigDecimal) = openWalletAction(lstar, usdc, R.string.wallet_actions_send).also {
        waitFor { current() is TransferTransactionFragment && activity.getString(R.string.transfer_transaction_title) in texts() }
    }

    /** On the transfer screen, [recipient]'s address is taken and the amount step opens. */
    fun sendTo(recipient: String) {
        enterPasscode(recipient)
        // The button takes one tap in 300 ms of the wall clock (its click throttle).
        Thread.sleep(300)
        click(activity.getString(R.string.transfer_transaction_continue_button))
        waitFor { texts().any { it.startsWith("Send to ") } }
    }

    /** Opens the main host's profile tab, with the wallet card shown. */
    fun openProfileTab() {
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
        waitFor { activity.findViewById<BottomNavigationView>(R.id.navView) != null }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor { activity.getString(R.string.profile_wallet_my_wallet_title) in texts() }
    }

    fun enterPasscode(digits: String) {
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digits))
    }

    fun recordNavigation() = mutableListOf<Command>().also { recorded ->
        ResultBusProvider.navigatorHolder().removeNavigator()
        ResultBusProvider.navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                recorded += commands
            }
        })
    }

    fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    fun texts() = composeTexts(activity)

    fun click(text: String) = clickText(activity, text)

    /** The wallet card's Actions: the profile's pager shows the game balance card (with its own Actions) first. */
    fun clickWalletActions() {
        val actions = { composeNodes(activity).filter { it.text() == activity.getString(R.string.profile_actions_button) } }
        waitFor { actions().size == 2 }
        clickNode(actions().last())
    }

    fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor { layOut(activity); condition() }
}

/** Seeds [wallet]'s LSTAR and USDC token accounts at the stand-in with [lstar] and [usdc]; waits until the app reads them. */
fun seedTokenAccounts(activity: MainActivity, backend: BackendServer, wallet: String, lstar: BigDecimal, usdc: BigDecimal) {
    val app = AppComponent.from(activity)
    val chainConfig = chain.ChainConfigImpl(app.standRepositoryProvider.get())
    backend.state.tokens["$wallet ${chainConfig.lstarApiKey}"] = lstar
    backend.state.tokens["$wallet ${chainConfig.usdcApiKey}"] = usdc
    val solana = app.walletDataSourceProvider.get()
    // The wallet's token accounts as the app reads them, once a fetch begun before they were seeded is over.
    welcome.testkit.waitFor { runBlocking { solana.refreshBalances(); solana.observeTransactions(wallet, false)!!.first().let { it.lstarTokenPubKey != null && it.usdcTokenPubKey != null } } }
}
