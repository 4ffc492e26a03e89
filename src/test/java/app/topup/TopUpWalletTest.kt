package app.topup

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.wallet.testkit.WalletScreens
import java.math.BigDecimal
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import welcome.testkit.composeNodes

/**
 * A learner with an empty wallet opens the top-up from the character purchase sheet: the
 * address is shown and copied; by card, the form starts at the sum the purchase is short of, a
 * wrong amount stays on the form, and continue opens the card provider's page from the stand-in's
 * link for the wallet and the amount, then closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TopUpWalletTest {
    private val screens = WalletScreens()

    @After
    fun stop() {
        screens.stop()
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("english_learning_enabled" to false))
    }

    /** With the remote market flag on, the wallet actions menu offers Top up, which opens the top-up for the wallet. */
    @Test
    fun theWalletMenusTopUpOpensTheTopUpForTheWallet() = with(screens) {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("english_learning_enabled" to true))
        val key = openWalletAction(BigDecimal.ZERO, BigDecimal.ZERO, R.string.wallet_actions_top_up)
        waitFor { current() is TopUpWalletFragment && key in texts() }
    }

    @Test
    fun topUpByCardOpensTheProvidersPageForTheWallet() = with(screens) {
        openPurchaseSheet(BigDecimal.ZERO, 0, R.string.purchase_character_top_up_my_wallet_button)
        val key = backend.state.accounts.values.single().walletPublicKey!!
        click(activity.getString(R.string.purchase_character_top_up_my_wallet_button))
        waitFor { current() is TopUpWalletFragment && key in texts() }

        click(activity.getString(R.string.copy_to_clipboard))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text == key }

        click(activity.getString(R.string.top_up_debit_card_title))
        waitFor { amount() == "61" } // the sheet's 60.5 USDC short (price and token fee), rounded up
        setAmount("0")
        click(activity.getString(R.string.common_continue))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        setAmount("25.5")
        Thread.sleep(300) // the button takes one tap in 300 ms
        click(activity.getString(R.string.common_continue))
        waitFor { current() !is TopUpWalletFragment }
        val page = shadowOf(activity).nextStartedActivity.data!!
        assertEquals(backend.url + "/moonpay/widget", page.toString().substringBefore('?'))
        assertEquals(key, page.getQueryParameter("walletAddress"))
        assertEquals("25.5", page.getQueryParameter("quoteCurrencyAmount"))
        assertEquals("usdc_sol", page.getQueryParameter("currencyCode"))
    }

    private fun WalletScreens.amountField() = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun WalletScreens.amount() = amountField().config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun WalletScreens.setAmount(amount: String) {
        amountField().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        waitFor { amount() == amount }
    }
}
