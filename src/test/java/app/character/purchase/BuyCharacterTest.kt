package app.character.purchase

import app.paywall.WelcomePaywallFlow
import app.paywall.choose.PaywallChooseCharacterFragment
import app.wallet.secretkey.WalletSecretKeyFragment
import app.wallet.testkit.WalletScreens
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteRepository
import results.ResultBusProvider

/**
 * K3: "Buy character" on the character paywall for a user with a wallet prices the character from
 * the stand-in's market and escrow fees; a new wallet holds no SOL, so the token fee is added and
 * the whole sum is missing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BuyCharacterTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun anEmptyWalletIsShortOfThePriceAndTheFee() = with(screens) {
        createWallet()
        waitFor { current() is WalletSecretKeyFragment }
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is PaywallChooseCharacterFragment && texts().any { it.endsWith(" USDC") } }
        val paywall = current() as PaywallChooseCharacterFragment
        click(activity.getString(R.string.paywall_choose_buy))
        waitFor { paywall.viewModel.store.state.value.purchaseCharacterInfo != null }

        val info = paywall.viewModel.store.state.value.purchaseCharacterInfo!!
        val required = info.character.price + BigDecimal("0.5")
        assertEquals(0, required.compareTo(info.missingAmountValue))
        assertFalse(info.hasEnoughBalance)
        assertTrue(info.needPayFee)
    }
}
