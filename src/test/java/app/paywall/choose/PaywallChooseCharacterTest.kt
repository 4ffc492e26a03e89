package app.paywall.choose

import org.junit.Rule
import welcome.testkit.BackendRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.paywall.WelcomePaywallFlow
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteRepository
import results.ResultBusProvider
import welcome.testkit.composeRoots
import welcome.testkit.allNodes
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts
import welcome.testkit.clickText
import welcome.testkit.clickNode
import welcome.testkit.text
import welcome.testkit.layOut

/**
 * The character paywall the plan's continue opens when remote paywall_type is not "subs",
 * with the market characters of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaywallChooseCharacterTest {
    @get:Rule
    val backend = BackendRule(compose = true)
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("market_filter" to ""))
    }

    @Test
    fun choosingACharacterAndContinuingWithACommonOne() {
        openPaywall()
        listOf(activity.getString(R.string.paywall_choose_title), activity.getString(R.string.paywall_choose_buy), "Lily", "25 USDC", "Max", "60 USDC")
            .forEach { assertTrue(it, it in texts()) }
        // The stand-in has three rarities; the paywall shows the first two, the second chosen
        assertFalse("Nova" in texts())
        assertEquals("market-2", selected())

        click("Lily")
        waitFor { selected() == "market-1" }

        val continueText = activity.getString(R.string.paywall_common_character_continue)
        // The common-character sheet is composed hidden below the screen until the paywall is closed
        assertFalse(shown(continueText))
        clickNode(composeNodes(activity).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && allNodes(node).all { it.text().isEmpty() } })
        waitFor { shown(continueText) }
        click(continueText)
        waitFor { current() is MainHostFragment }
    }

    @Test
    fun marketFilterAndBuyingWithoutAWallet() {
        // Remote config leaves rarity 1 out of the market
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("market_filter" to "{\"exclude_rarity\":[1]}"))
        openPaywall()
        assertTrue("Nova" in texts())
        assertFalse("Lily" in texts())
        assertEquals("market-3", selected())

        // A guest has no wallet: buying opens wallet creation instead of a purchase
        val recorded = mutableListOf<Command>()
        ResultBusProvider.navigatorHolder().removeNavigator()
        ResultBusProvider.navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                recorded += commands
            }
        })
        click(activity.getString(R.string.paywall_choose_buy))
        waitFor { recorded.isNotEmpty() }
        assertEquals("app.navigation.WalletCreateScreen", (recorded.single() as Forward).screen.screenKey)
        assertTrue(current() is PaywallChooseCharacterFragment)
    }

    /** Onboarding's first screen gets the guest token; the plan's continue then opens the paywall flow. */
    private fun openPaywall() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is WelcomeLanguageFragment }
        waitFor { AppComponent.from(activity).tokenHelperProvider.get().authToken() != null }
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is PaywallChooseCharacterFragment }
        // The market characters come from the stand-in with their prices
        waitFor { texts().count { it.endsWith(" USDC") } == 2 }
    }

    private fun selected() = (current() as PaywallChooseCharacterFragment).viewModel.store.state.value
        .characters.single { it.isSelected }.character.id

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor { layOut(activity); condition() }

    /** Whether the text lies on the screen (a hidden sheet lies below it). */
    private fun shown(text: String) = composeRoots(activity.window.decorView).map { it.semanticsOwner.unmergedRootSemanticsNode }
        .any { root -> allNodes(root).any { it.text() == text && it.boundsInRoot.top < root.size.height } }

    private fun texts() = composeTexts(activity)

    private fun click(text: String) = clickText(activity, text)
}
