package claim.ui

import app.di.AppComponent
import app.fragments2.TransactionProgressFragment
import app.wallet.testkit.WalletScreens
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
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
 * With a backed-up wallet and in-game LSTAR, the profile's balance Actions open the claim screen,
 * its amount filled with the in-game balance that the stand-in keeps and its fee computed from that amount; Claim
 * opens the status screen while the stand-in moves the balance, less the fee, to the wallet's LSTAR; during the
 * subscription's trial the claim is refused and the status screen shows the block.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClaimTransactionTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    /** A backed-up wallet and 1250 in-game LSTAR at the stand-in; the profile's balance Actions open the claim. */
    private fun openClaim(trialEndsAt: Long = 0) = with(screens) {
        createFundedWallet(lstar = BigDecimal.ZERO, usdc = BigDecimal.ZERO)
        backend.state.accounts.values.single().lstars = 1250.0
        backend.state.accounts.values.single().trialEndsAt = trialEndsAt
        runBlocking { AppComponent.from(activity).walletCoreApiProvider.get().setBackupShown(true) }
        openProfileTab()
        val actions = { composeNodes(activity).filter { it.text() == activity.getString(R.string.profile_balance_actions_button) } }
        waitFor { actions().size == 2 }
        clickNode(actions().first())
        // Max is the in-game balance; the fee is the claim's 5%, at least 100 LSTAR, of the amount filled in from it.
        waitFor { current() is ClaimTransactionFragment && texts().any { it.endsWith(" 1250") } }
        waitFor { activity.getString(R.string.claim_transaction_transaction_fee, "100 LSTAR") in texts() }
        waitFor { activity.getString(R.string.claim_transaction_collect_title) in texts() }
    }

    @Test
    fun balanceActionsOpenTheClaimWithTheInGameBalance() = with(screens) {
        openClaim()
        click(activity.getString(R.string.claim_transaction_collect_button))
        waitFor { current() is TransactionProgressFragment }
        val lstar = "${backend.state.accounts.values.single().walletPublicKey} ${chainConfig.lstarApiKey}"
        waitFor { backend.state.tokens[lstar]!!.signum() > 0 }
        assertEquals(0, BigDecimal(1150).compareTo(backend.state.tokens[lstar]))
        assertEquals(0.0, backend.state.accounts.values.single().lstars, 0.0)
    }

    /** During the subscription's trial the stand-in refuses the claim (CymeLinDueTrial): the status screen shows the block. */
    @Test
    fun aClaimDuringTheTrialIsBlocked() = with(screens) {
        openClaim(trialEndsAt = backend.state.now() + 7 * 86400)
        click(activity.getString(R.string.claim_transaction_collect_button))
        waitFor { current() is TransactionProgressFragment && activity.getString(R.string.claim_transaction_error_trial_title) in texts() }
        val lstar = "${backend.state.accounts.values.single().walletPublicKey} ${chainConfig.lstarApiKey}"
        assertEquals(0, BigDecimal.ZERO.compareTo(backend.state.tokens[lstar]))
        assertEquals(1250.0, backend.state.accounts.values.single().lstars, 0.0)
    }
}
