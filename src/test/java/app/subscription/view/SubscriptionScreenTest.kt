package app.subscription.view

import org.junit.Rule
import welcome.testkit.BackendRule
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.paywall.WelcomePaywallFlow
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexPrice
import com.selnodex.models.SelnodexProductSubscriptionDetails
import com.selnodex.models.SelnodexProductSubscriptionPeriod
import org.junit.After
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
import welcome.testkit.SubscriptionPaywall
import welcome.testkit.composeTexts
import welcome.testkit.clickText
import welcome.testkit.waitFor

/**
 * The welcome paywall (remote paywall_type "subs") as the program opens it after the plan,
 * driven through its Compose screen against the Selnodex and backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SubscriptionScreenTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @get:Rule
    val paywall = SubscriptionPaywall()

    private lateinit var activity: MainActivity

    /**
     * Selnodex's product and shown-paywall lists are reached statically, so they are cleared after
     * each test to keep one test's products out of the next.
     */
    @After
    fun stop() {
        Selnodex.paywallProducts.clear()
        Selnodex.shownPaywalls.clear()
    }

    @Test
    fun unpaidUserSeesOfferAndSubscribingFails() {
        Selnodex.paywallProducts += product("premium_month")
        openPaywall()
        listOf(R.string.subscription_profile_title, R.string.subscription_learn, R.string.subscription_restore_action)
            .forEach { assertTrue(activity.getString(it) in texts()) }

        click(activity.getString(R.string.subscription_action))
        waitFor { "Purchases are unavailable on this device." in texts() }
        assertTrue(activity.getString(R.string.subscription_error_title) in texts())
        assertTrue(current() is SubscriptionFragment)
    }

    @Test
    fun grantedSubscriptionStartsLearning() {
        // The grant and the product are added before openPaywall, so they are present when the
        // screen first loads.
        Selnodex.grantSubscription("premium_year")
        Selnodex.paywallProducts += product("premium_year")
        openPaywall()
        // The store tells the backend about the purchase
        backend.state.accounts.values.forEach { it.subscribed = true }

        click(activity.getString(R.string.subscription_action))
        // A successful purchase shows its own action; pressing it leaves the paywall for the main
        // host.
        val start = activity.getString(R.string.successful_user_bought_action)
        waitFor { start in texts() }
        click(start)
        waitFor { current() is MainHostFragment }
    }

    @Test
    fun closingTheWelcomePaywallOffersToContinueWithoutIt() {
        // With no grant, restore ends on the error title.
        openPaywall()
        click(activity.getString(R.string.subscription_restore_action))
        waitFor { activity.getString(R.string.subscription_error_title) in texts() }

        // Back on the welcome paywall offers to continue without it, and no account has been
        // marked subscribed.
        activity.onBackPressedDispatcher.onBackPressed()
        val continueText = activity.getString(R.string.paywall_common_character_continue)
        waitFor { continueText in texts() }
        assertTrue(activity.getString(R.string.subscription_common_character_title) in texts())
        assertFalse(backend.state.accounts.values.any { it.subscribed })
        click(continueText)
        waitFor { current() is MainHostFragment }
    }

    /**
     * Each product gets the same $9.99 price and a one-month period, whatever its id.
     */
    private fun product(id: String) = SelnodexPaywallProduct(
        id, SelnodexPrice("$9.99"),
        SelnodexProductSubscriptionDetails(SelnodexProductSubscriptionPeriod(SelnodexPeriodUnit.MONTH, 1))
    )

    /** Onboarding's first screen gets the guest token; the plan's continue then opens the paywall flow. */
    private fun openPaywall() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is WelcomeLanguageFragment }
        // The flow is navigated to only after the guest token exists.
        waitFor { AppComponent.from(activity).tokenHelperProvider.get().authToken() != null }
        // Invoking WelcomePaywallFlow, built over the remote config repository, gives the
        // destination that the result bus navigates to.
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is SubscriptionFragment }
        // Waiting for the subscribe label ensures the Compose content has rendered before tests
        // click or read texts.
        waitFor { activity.getString(R.string.subscription_action) in texts() }
    }

    /**
     * The fragment held in R.id.container, which the tests compare against the expected screen.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun texts() = composeTexts(activity)

    private fun click(text: String) = clickText(activity, text)
}
