package app.swap

import app.fragments2.TransactionProgressFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.wallet.testkit.WalletScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.testkit.clickNode
import welcome.testkit.composeNodes
import welcome.testkit.text

/**
 * The wallet actions menu's Swap opens the swap screen on LSTAR to USDC; an amount is quoted by the
 * stand-in from its seed prices (1 LSTAR = 0.05 USDC less its 1.5% fee), and the swap, signed by the app,
 * opens the status screen while the stand-in moves the tokens (the network fee paid in LSTAR without SOL); an amount
 * to receive is quoted back to the amount paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SwapTransactionTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    /** A backed-up wallet with 150 LSTAR; the wallet actions' Swap opens the swap screen. Returns the wallet. */
    private fun openSwap(): String = with(screens) {
        val wallet = openWalletAction(lstar = BigDecimal(150), usdc = BigDecimal.ZERO, R.string.wallet_actions_swap)
        waitFor { current() is SwapTransactionFragment && activity.getString(R.string.swap_transaction_you_pay_description) in texts() }
        // A quote needs the wallet's balance, which the screen loads as it opens (the learner sees it before typing).
        waitFor { (current() as SwapTransactionFragment).viewModel.container.state.value.balance != null }
        wallet
    }

    @Test
    fun swapFromTheWalletMenuMovesTheTokens() = with(screens) {
        val wallet = openSwap()
        val lstar = "$wallet ${chainConfig.lstarApiKey}"
        val usdc = "$wallet ${chainConfig.usdcApiKey}"
        enterPasscode("100")
        // 100 LSTAR give 4.925 USDC, whose rate the screen shows at the amount's scale.
        waitFor { "1 LSTAR = 0.049 USDC" in texts() }
        val swap = { composeNodes(activity).last { it.text() == activity.getString(R.string.swap_transaction_title) } }
        clickNode(swap())
        waitFor { current() is TransactionProgressFragment }
        waitFor { backend.state.tokens[usdc]!!.signum() > 0 }
        assertEquals(0, BigDecimal("4.925").compareTo(backend.state.tokens[usdc]))
        assertEquals(0, BigDecimal("49.5").compareTo(backend.state.tokens[lstar]))
    }

    /**
     * The receive side set (through the receive field's callback: the first commit shows that field disabled): the
     * stand-in's reverse (ExactOut) quote fills in what is paid for it, which is then priced as typed.
     */
    @Test
    fun aReceiveAmountIsQuotedBackToThePayAmount() = with(screens) {
        openSwap()
        (current() as SwapTransactionFragment).viewModel.setReceiverAmount("4.925")
        // 4.925 USDC cost 100 LSTAR at 0.05 USD less the 1.5% fee.
        val payField = { composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        waitFor { payField().config.getOrNull(SemanticsProperties.EditableText)?.text == "100" }
        waitFor { "1 LSTAR = 0.049 USDC" in texts() }
    }

    /**
     * The sides icon (beside "You receive"; it has no label) swaps the currencies: the amount received is now paid in USDC
     * and quoted again by the stand-in into LSTAR (4.425 USDC give 87.1725 LSTAR, less the 0.5 LSTAR network fee paid
     * without SOL), the balances change sides, and the wallet's USDC (none) is too little.
     */
    @Test
    fun theSidesIconSwapsTheCurrenciesAndQuotesAgain() = with(screens) {
        openSwap()
        enterPasscode("100")
        waitFor { "1 LSTAR = 0.049 USDC" in texts() }
        val fields = { composeNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        val received = fields()[1]
        val label = composeNodes(activity).first { it.text() == activity.getString(R.string.swap_transaction_you_receive_description) }
        val row = label.parent!!.children
        clickNode(row[row.indexOfFirst { it.id == label.id } + 1])
        waitFor { "1 USDC = 19.7 LSTAR" in texts() && fields() == listOf(received, "86.6725") }
        assertEquals(listOf("Max: 0", "USDC", "Max: 150", "LSTAR"), texts().filter { it.startsWith("Max: ") || it == "USDC" || it == "LSTAR" })
        waitFor { activity.getString(R.string.swap_transaction_insufficient_funds_error) in texts() }
    }
}
