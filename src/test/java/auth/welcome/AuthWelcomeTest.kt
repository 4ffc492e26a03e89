/*
 * Runs MainActivity against the backend rule and waits for the language screen and stored guest
 * tokens. It then opens WelcomeScreen through the result bus, the way the program does. Pages are
 * advanced by clicking continue and idling the main looper. Google sign-in is answered by setting
 * the account GoogleSignIn hands back and replying to the started activity through the activity's
 * shadow. The other-options sheet is found by MainActivity.SHEET_TAG, and teardown clears the
 * account so the next test starts signed out.
 */
package auth.welcome

import android.app.Activity
import android.content.Intent
import android.view.View
import app.di.AppComponent
import app.navigation.WelcomeScreen
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import otherauth.view.OtherAuthFragment2
import results.ResultBusProvider
import router.DeferredFactory
import welcome.testkit.BackendRule
import welcome.testkit.composeTexts
import welcome.testkit.clickText

/**
 * C1/C2: the auth welcome as the program opens it (WelcomeScreen), its intro pages, Google
 * sign-in through the sign-in stand-ins to the backend stand-in and the profile list, and the
 * other-options sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AuthWelcomeTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        // The account lives on GoogleSignIn itself, so it would carry over into later tests.
        GoogleSignIn.signedInAccount = null
    }

    @Test
    fun pagesThenGoogleSignInOpensProfileList() {
        openWelcome()
        // The first page shows its title, its description and continue.
        listOf(R.string.onboarding_first_page_title, R.string.onboarding_first_page_description, R.string.auth_continue)
            .forEach { assertTrue(activity.getString(it) in texts()) }
        // Two continues reach the page with the Google button.
        repeat(2) { nextPage() }
        waitFor { activity.getString(R.string.auth_google_sign_in) in texts() }
        assertTrue(activity.getString(R.string.auth_other_options) in texts())

        // The id token set here is what the backend then stores as the account's firebaseToken.
        GoogleSignIn.signedInAccount = GoogleSignInAccount("google-id-token", "user@example.com")
        signInWithGoogle(Activity.RESULT_OK)
        waitFor { current()?.javaClass?.name == "profile.actions.ProfileListFragment" }
        assertTrue(backend.state.accounts.values.any { it.firebaseToken == "google-id-token" })
        // After sign-in the app holds a non-empty auth token.
        assertTrue(AppComponent.from(activity).tokenHelperProvider.get().authToken()!!.isNotEmpty())
    }

    @Test
    fun cancelledSignInsStayOnTheWelcome() {
        openWelcome()
        repeat(2) { nextPage() }
        waitFor { activity.getString(R.string.auth_google_sign_in) in texts() }
        // No Google account: the contract logs the cancel and hands on none
        signInWithGoogle(Activity.RESULT_CANCELED)
        // No Apple token: the Firebase provider flow fails and is only logged
        click(activity.getString(R.string.auth_other_options))
        waitFor { sheet() != null }
        sheet()!!.requireView().findViewById<View>(R.id.btnApple).performClick()
        // Ten 50 ms idles, 500 ms, to let the failed provider flow play out before checking
        // nothing moved.
        repeat(10) { shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(50)) }
        assertTrue(current() is WelcomeFragment)
        // No account got a Firebase token from either attempt.
        assertFalse(backend.state.accounts.values.any { it.firebaseToken != null })
        // The welcome still shows its Google button.
        assertTrue(activity.getString(R.string.auth_google_sign_in) in texts())
    }

    @Test
    fun otherOptionsEmailOpensTheLogin() {
        openWelcome()
        repeat(2) { nextPage() }
        click(activity.getString(R.string.auth_other_options))
        waitFor { sheet() != null }
        val view = sheet()!!.requireView()
        // All four controls are shown.
        listOf(R.id.btnGoogle, R.id.btnApple, R.id.btnEmail, R.id.ivClose).forEach { assertTrue(view.findViewById<View>(it).isShown) }
        view.findViewById<View>(R.id.ivClose).performClick()
        // Close removes the sheet.
        waitFor { sheet() == null }

        click(activity.getString(R.string.auth_other_options))
        waitFor { sheet() != null }
        sheet()!!.requireView().findViewById<View>(R.id.btnEmail).performClick()
        // Email opens the login and the sheet is gone.
        waitFor { current()?.javaClass?.name == "app.login.actions.NewLoginFragment" && sheet() == null }
    }

    private fun openWelcome() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the guest tokens as well, so the welcome opens with them stored.
        waitFor { current() is WelcomeLanguageFragment && welcome.testkit.guestTokensStored(activity) }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = WelcomeScreen))
        waitFor { current() is WelcomeFragment }
        waitFor { activity.getString(R.string.auth_continue) in texts() }
    }

    /** Continue, then lets the pager settle on the next page. */
    private fun nextPage() {
        click(activity.getString(R.string.auth_continue))
        // Twenty 50 ms idles, one second in all.
        repeat(20) { shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(50)) }
    }

    /** Taps the Google button and answers the sign-in activity it starts with [resultCode]. */
    private fun signInWithGoogle(resultCode: Int) {
        click(activity.getString(R.string.auth_google_sign_in))
        val shadow = shadowOf(activity)
        var started: Intent? = null
        // Peeks until an activity for result has been started and keeps its intent.
        waitFor { shadow.peekNextStartedActivityForResult()?.also { started = it.intent } != null }
        // Answers the sign-in activity with resultCode and an empty data Intent.
        shadow.receiveResult(started!!, resultCode, Intent())
    }

    /**
     * The sheet by its tag, or null when none is shown.
     */
    private fun sheet() = activity.supportFragmentManager.findFragmentByTag(MainActivity.SHEET_TAG) as OtherAuthFragment2?

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)
        ?.takeUnless { it.tag == MainActivity.SHEET_TAG }
        ?: activity.supportFragmentManager.fragments.lastOrNull { it.tag != MainActivity.SHEET_TAG }

    /**
     * On timeout the message names the fragment current() found and the visible texts. current()
     * takes the container's fragment unless it is the sheet, or otherwise the last fragment that
     * is not the sheet.
     */
    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor({ "timed out on ${current()}: ${texts()}" }, condition = condition)

    /**
     * The texts on screen, as composeTexts reads them from the activity.
     */
    private fun texts() = composeTexts(activity)

    /**
     * Clicks whatever on screen shows this text.
     */
    private fun click(text: String) = clickText(activity, text)
}
