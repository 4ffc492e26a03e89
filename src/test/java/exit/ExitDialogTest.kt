/*
 * Runs MainActivity under Robolectric against the backend that BackendRule provides for each test,
 * and checks both answers of the exit dialog. Each test launches the activity, waits for a screen
 * that asks before leaving, and presses back through backOpensDialog. It then taps one button and
 * checks the result. current and dialog look up the container's fragment and its tagged child
 * dialog afresh on every call, so each wait sees the screen as it is at that moment.
 */
package exit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.navigation.ChooseProfileScreenFactory
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.actions.ProfileListFragment
import profile.api.ProfileApi
import results.ResultBusProvider
import retrofit2.HttpException
import router.DeferredFactory
import welcome.testkit.BackendRule
import welcome.testkit.shownTexts

/**
 * Logging out on screen: back where the program asks "log out?" (the character list with none chosen, the
 * first onboarding screen) opens the exit dialog; log out signs the user out and closes the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExitDialogTest {
    /**
     * The get target puts the annotation on the getter, which is where JUnit looks for rules on a
     * Kotlin property.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * Set by each test when it builds the activity; every helper below reads it, so none may run
     * before that.
     */
    private lateinit var activity: MainActivity
    /**
     * Resolved again on each read from Robolectric's application, so it always gives the component
     * of the running app.
     */
    private val app get() = AppComponent.from(RuntimeEnvironment.getApplication())

    /**
     * The fragment in the activity's container is treated as the current screen.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Null while the dialog is not added, and again once it is removed, which is how the stay-here
     * test sees it close.
     */
    private fun dialog() = current()?.childFragmentManager?.findFragmentByTag("ExitDialogFragment") as ExitDialogFragment?

    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({ "no $what: ${current()} ${shownTexts(activity.window.decorView)}" }, step = 30, condition = condition)

    /** Presses back and answers the exit dialog's view once it shows its question and both choices. */
    private fun backOpensDialog(): View {
        // Back goes through the dispatcher, so callbacks that the current screen registered handle
        // it.
        activity.onBackPressedDispatcher.onBackPressed()
        // Having the fragment is not enough; the wait lasts until its Dialog is actually showing.
        waitFor("exit dialog") { dialog()?.dialog?.isShowing == true }
        val view = dialog()!!.requireView()
        val shown = shownTexts(view)
        // Kotlin's assert checks only when JVM assertions are enabled.
        for (text in listOf("Do you want to log out?", "Log out", "Stay here")) assert(text in shown) { "$text not in $shown" }
        return view
    }

    @Test
    fun logOutFromTheCharacterListSignsOutEverywhereAndClosesTheApp() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the guest tokens first makes the signed-in token saved below the last one
        // written.
        waitFor("start screen") { current() is WelcomeLanguageFragment && welcome.testkit.guestTokensStored(activity) }
        val tokens = app.tokenHelperProvider.get()
        val api = app.retrofit.create(ProfileApi::class.java)
        // Creates an account on the backend and stores its ctoken as the app's token.
        runBlocking { tokens.saveToken(api.createAuthProfile(AuthPersonBody("learner@example.com", "secret")).ctoken) }
        // The app is signed in to Google and Firebase too, so the asserts below can show that
        // logging out clears both.
        GoogleSignIn.signedInAccount = GoogleSignInAccount("google-id", "learner@example.com")
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id", null))
        // This succeeds while signed in, so the 401 at the end can only come from logging out.
        runBlocking { api.getAuthProfile() }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 1)))
        waitFor("profile list") { current() is ProfileListFragment }

        // btnExit is the dialog's log-out button.
        backOpensDialog().findViewById<View>(R.id.btnExit).performClick()

        waitFor("app closed") { activity.isFinishing }
        // Logging out removes the stored token under xc_token.
        assertNull(tokens.preferences.getString("xc_token", null))
        assertNull(GoogleSignIn.signedInAccount)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The stand-in no longer sees whose session the app's calls belong to.
        val error = runBlocking { runCatching { api.getAuthProfile() } }.exceptionOrNull()
        // If the call had succeeded, error would be null and the cast would fail the test.
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun stayHereOnTheFirstScreenKeepsTheUserThere() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("language screen") { current() is WelcomeLanguageFragment }
        val tokens = app.tokenHelperProvider.get()
        // The screen stores the guest's tokens before it loads the languages.
        waitFor("languages") { (current()!!.requireView().findViewById<RecyclerView>(R.id.rvLanguage).adapter?.itemCount ?: 0) > 0 }
        val guest = tokens.authToken()

        // btnStayHere answers the dialog without logging out.
        backOpensDialog().findViewById<View>(R.id.btnStayHere).performClick()

        waitFor("dialog closed") { dialog() == null }
        assert(current() is WelcomeLanguageFragment) { "${current()}" }
        assertFalse(activity.isFinishing)
        // The guest token read after the languages loaded is unchanged, so staying signs nothing
        // out.
        assertEquals(guest, tokens.authToken())
    }
}
