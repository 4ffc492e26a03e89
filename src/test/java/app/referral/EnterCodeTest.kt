package app.referral

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.paywall.WelcomePaywallFlow
import app.referral.activate.ActivateCodeFragment
import app.referral.enter.EnterCodeFragment
import app.subscription.view.SubscriptionFragment
import app.welcome5.WelcomeLanguageFragment
import backend.Account
import com.example.englishapp.feature.main.view.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteRepository
import results.ResultBusProvider
import welcome.testkit.BackendRule
import welcome.testkit.SubscriptionPaywall
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeRoots
import welcome.testkit.composeTexts
import welcome.testkit.waitFor

/**
 * The subscription screen's "enter a referral code" opens the enter-code sheet; the code the
 * user types goes to the backend stand-in, which refuses an unknown code and pays a friend's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EnterCodeTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @get:Rule
    val paywall = SubscriptionPaywall()

    private lateinit var activity: MainActivity

    @Test
    fun unknownCodeShowsErrorAndFriendsCodePaysBoth() {
        val friend = Account("f00dcafe-friend", login = "friend@example.com").also { backend.state.accounts[it.id] = it }
        openPaywall()
        click(activity.getString(R.string.referral_menu_enter_code))
        waitFor { current() is EnterCodeFragment && activity.getString(R.string.referral_enter_code_title) in texts() }

        type("NOPE1234")
        click(activity.getString(R.string.referral_enter_code_action))
        waitFor { activity.getString(R.string.referral_enter_code_incorrect_error) in texts() }

        type("F00DCAFE")
        waitFor { activity.getString(R.string.referral_enter_code_incorrect_error) !in texts() }
        click(activity.getString(R.string.referral_enter_code_action))
        waitFor { friend.lstars > 0 }
        val me = backend.state.accounts.values.single { it != friend }
        assertEquals(5.0, me.lstars, 0.0)
        assertEquals(5.0, friend.lstars, 0.0)
    }

    /**
     * An accepted code closes the code sheet and opens the activation sheet with the stand-in's
     * reward; Collect plays the coins and closes it, and the subscription screen no longer offers a code.
     */
    @Test
    fun activatedCodeShowsTheRewardAndCollectClosesIt() {
        Account("f00dcafe-friend", login = "friend@example.com").also { backend.state.accounts[it.id] = it }
        openPaywall()
        click(activity.getString(R.string.referral_menu_enter_code))
        waitFor { current() is EnterCodeFragment && activity.getString(R.string.referral_enter_code_title) in texts() }
        type("F00DCAFE")
        click(activity.getString(R.string.referral_enter_code_action))

        waitFor { current() is ActivateCodeFragment && activity.getString(R.string.referral_enter_code_activated, "5") in texts() }
        click(activity.getString(R.string.quest_collect_lstar))
        waitFor { current() is SubscriptionFragment && activity.getString(R.string.referral_menu_enter_code) !in texts() }
    }

    /** Onboarding's first screen gets the guest token; the account gets a login (as a signed-in user's has), then the plan's continue opens the paywall. */
    private fun openPaywall() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is WelcomeLanguageFragment }
        waitFor { AppComponent.from(activity).tokenHelperProvider.get().authToken() != null }
        backend.state.accounts.values.filter { it.login == null }.forEach { it.login = "me@example.com" }
        runBlocking { AppComponent.from(activity).profileRepositoryProvider.get().refreshProfile().first() }
        ResultBusProvider.provide().navigateTo(WelcomePaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance()))())
        waitFor { current() is SubscriptionFragment && activity.getString(R.string.referral_menu_enter_code) in texts() }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun type(text: String) {
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
        // Robolectric draws nothing, so the field's text layout follows only a layout pass (the
        // focus leaving the closing sheet reads it).
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
    }

    private fun current() = activity.supportFragmentManager.fragments.lastOrNull()

    private fun texts() = composeTexts(activity)

    private fun click(text: String) = clickText(activity, text)
}
