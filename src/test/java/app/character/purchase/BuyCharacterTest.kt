package app.character.purchase

import app.di.AppComponent
import app.character.purchase2.PurchaseCharacterFragment
import android.view.View
import android.widget.TextView
import app.purchase.error.PurchaseError
import checkprofile.CheckProfileDialog
import app.wallet.testkit.WalletScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.github.terrakok.cicerone.Forward
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "Buy character" on the character paywall for a user with a wallet prices the character from
 * the stand-in's market and escrow fees and shows the purchase sheet. A new wallet holds no SOL, so
 * the token fee is added: an empty wallet misses the whole sum and is offered the top-up (its
 * screen: TopUpWalletTest); a wallet with USDC and the SOL for the escrow fee pays the price alone:
 * it confirms, signs the stand-in's escrow buy, gets the character and sees the result sheet. An
 * ended visa's dialog opens the character paywall (the market), where the same wallet buys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BuyCharacterTest {
    private val screens = WalletScreens()

    @After
    fun stop() = screens.stop()

    @Test
    fun anEmptyWalletIsShortOfThePriceAndTheFee() = with(screens) {
        val paywall = openPurchaseSheet(BigDecimal.ZERO, 0, R.string.purchase_character_top_up_my_wallet_button)

        val info = paywall.viewModel.store.state.value.purchaseCharacterInfo!!
        val required = info.character.price + BigDecimal("0.5")
        assertEquals(0, required.compareTo(info.missingAmountValue))
        assertFalse(info.hasEnoughBalance)
        assertTrue(info.needPayFee)
    }

    @Test
    fun aWalletWithUsdcBuysTheCharacter() = with(screens) {
        val paywall = openPurchaseSheet(BigDecimal(100), 10_000_000, R.string.purchase_character_confirm_purchase_button)
        val info = paywall.viewModel.store.state.value.purchaseCharacterInfo!!
        assertFalse(info.needPayFee)
        val character = info.character
        val progress = recordNavigation()
        click(activity.getString(R.string.purchase_character_confirm_purchase_button))

        val account = backend.state.accounts.values.single()
        waitFor { account.profiles.any { it.characterType == "nft" } }
        val left = backend.state.tokens.getValue(backend.state.tokens.keys.single { it.startsWith(account.walletPublicKey!!) })
        assertEquals(0, (BigDecimal(100) - character.price).compareTo(left))
        assertTrue(progress.any { it is Forward })
        waitFor { activity.getString(R.string.purchase_character_purchase_success_title) in texts() }
    }

    @Test
    fun theCharacterPaywallOfAnEndedVisaListsTheMarketAndBuys() = with(screens) {
        createWalletHolding(BigDecimal(100), 10_000_000)
        // The backend refuses the ended visa (as ErrorInterceptor feeds the bus); the dialog's Select opens the paywall (paywall_type not "subs")
        AppComponent.from(activity).mainEventBusProvider.get().produceUserState(PurchaseError.VisaExpired)
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<CheckProfileDialog>().firstOrNull()?.view }
        waitFor { dialog()?.findViewById<TextView>(R.id.tvTitle)?.text == activity.getString(R.string.user_visa_expired_title) }
        dialog()!!.findViewById<View>(R.id.btnSelect).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { current() is PurchaseCharacterFragment && texts().count { it.endsWith(" USDC") } > 1 }
        click(texts().first { it.endsWith(" USDC") })
        waitFor { activity.getString(R.string.purchase_character_confirm_purchase_button) in texts() }
        val progress = recordNavigation()
        click(activity.getString(R.string.purchase_character_confirm_purchase_button))

        val account = backend.state.accounts.values.single()
        waitFor { account.profiles.any { it.characterType == "nft" } }
        assertTrue(progress.any { it is Forward })
        waitFor { activity.getString(R.string.purchase_character_purchase_success_title) in texts() }
    }
}
