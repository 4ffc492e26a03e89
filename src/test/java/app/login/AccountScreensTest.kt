/*
 * Each test builds MainActivity under Robolectric and waits until the app shows
 * WelcomeLanguageFragment and has stored guest tokens. It then pushes a router screen through
 * ResultBusProvider and works the fields of whatever fragment sits in R.id.container. Accounts are
 * seeded in backend.state before any screen is used, and each test checks what the screens show,
 * or what the backend state now holds, against that seed. The current, view and tap helpers always
 * read the fragment currently in the container, so a waitFor must pass before any view is touched.
 */
package app.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.create.CreateAccountFragment
import app.auth.resetpassword.ResetPasswordFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.actions.NewLoginFragment
import app.profile.model.ProfileListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.junit.Rule
import profile.actions.ProfileListFragment
import app.navigation.CreateAccountScreenFactory
import app.navigation.TutorialScreen
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import welcome.testkit.BackendRule

/** Login (also a second login in one run), account creation and password reset through the screens: each opened by its router screen from the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountScreensTest {
    /**
     * The rule's backend state is where each test seeds accounts with newAccount and later reads
     * them back with accountByLogin.
     */
    @get:Rule
    val backend = BackendRule()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // setup() moves the activity through create, start and resume, so the container and the
        // app's first fragment exist when a test begins.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * This is null until a fragment has been committed to the container, which is why the waits
     * use current() with `is` checks and `?.`.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The !! and requireView make a look-up throw when no fragment or fragment view exists yet, so
     * callers wait for the right screen first.
     */
    private fun <T : View> view(id: Int): T = current()!!.requireView().findViewById(id)

    // The button's listener sits on its title
    private fun tap() = view<View>(R.id.btnAction).findViewById<View>(R.id.tvTitle).performClick()

    /**
     * Both parts must hold: the welcome screen is shown and the guest tokens are stored, so later
     * navigation does not run while the app's own start is still going.
     */
    private fun started() = waitFor { current() is app.welcome5.WelcomeLanguageFragment && welcome.testkit.guestTokensStored(activity) }

    /**
     * Waits for the start condition first, so navigateTo runs only once the app's first screen is
     * up.
     */
    private fun open(screen: FragmentScreen) {
        started()
        ResultBusProvider.provide().navigateTo(screen)
    }

    /** The learner profiles that the profile list shows. */
    private fun listedProfiles(): List<String> {
        // The adapter's item type is erased at runtime, so the cast is unchecked; a different
        // adapter class would throw ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val adapter = view<RecyclerView>(R.id.rvProfile).adapter as AsyncListDifferDelegationAdapter<ProfileListItem>
        // items is null before the first list is submitted, and orEmpty turns that into an empty
        // list. Only ProfileItem entries count, and the ids keep adapter order, which the
        // assertEquals calls below compare.
        return adapter.items.orEmpty().filterIsInstance<ProfileListItem.ProfileItem>().map { it.response.id }
    }

    /** Logs in on a fresh login screen. */
    private fun logIn(login: String, password: String) {
        // On a second login the container already holds a NewLoginFragment, so the wait also
        // requires a different instance than this one; without it the wait would pass at once on
        // the old screen.
        val before = current()
        ResultBusProvider.provide().navigateTo(FragmentScreen(fragmentCreator = TutorialScreen))
        waitFor { current() is NewLoginFragment && current() !== before }
        view<EditText>(R.id.etLogin).setText(login)
        view<EditText>(R.id.etPassword).setText(password)
        tap()
    }

    @Test
    fun loginOpensTheProfileListOfTheAccount() {
        val learner = backend.state.newAccount().apply { login = "learner@example.com"; password = "secret" }
        val other = backend.state.newAccount().apply { login = "other@example.com"; password = "other" }
        started()
        // Two failing attempts, an empty login and a wrong password. Each one opens a fresh login
        // screen and must show tvError.
        for ((login, password) in listOf("" to "secret", "learner@example.com" to "wrong")) {
            logIn(login, password)
            waitFor { view<View>(R.id.tvError).visibility == View.VISIBLE }
        }

        logIn("learner@example.com", "secret")
        // The list fills asynchronously through AsyncListDiffer, so the wait needs a non-empty
        // list; comparing earlier would read an empty one.
        waitFor { current() is ProfileListFragment && listedProfiles().isNotEmpty() }
        assertEquals(learner.profiles.map { it.id }, listedProfiles())

        // A second login in the same run lists the second account's profiles.
        logIn("other@example.com", "other")
        waitFor { current() is ProfileListFragment && listedProfiles().isNotEmpty() }
        assertEquals(other.profiles.map { it.id }, listedProfiles())
    }

    @Test
    fun resetSendsTheMailAndTheLoginScreenSaysWhere() {
        val account = backend.state.newAccount().apply { login = "reset@example.com"; password = "secret" }
        open(FragmentScreen(fragmentCreator = TutorialScreen))
        waitFor { current() is NewLoginFragment }
        // The forgot-password link on the login screen opens ResetPasswordFragment.
        view<View>(R.id.tvForgetPassword).performClick()
        waitFor { current() is ResetPasswordFragment }
        view<EditText>(R.id.etLogin).setText("nobody@example.com")
        tap()
        // The error text must be exactly the unknown-login string resource; being visible is not
        // enough.
        waitFor { view<TextView>(R.id.tvError).text == activity.getString(R.string.forget_password_unknown_login) }

        view<EditText>(R.id.etLogin).setText("reset@example.com")
        tap()
        // After a successful reset the app goes back to a login screen whose tvEmail names the
        // address the mail went to.
        waitFor { current() is NewLoginFragment && view<TextView>(R.id.tvEmail).text.contains("reset@example.com") }
        assertTrue(account.passwordResetCode != null)
    }

    @Test
    fun createAccountMakesTheAccountAndOpensTheProfileList() {
        open(FragmentScreen(fragmentCreator = CreateAccountScreenFactory))
        waitFor { current() is CreateAccountFragment }
        view<EditText>(R.id.etLogin).setText("not-an-email")
        view<EditText>(R.id.etPassword).setText("secret")
        tap()
        waitFor { view<View>(R.id.tvError).visibility == View.VISIBLE }
        // The rejected e-mail must leave no account with that login in the backend state.
        assertEquals(null, backend.state.accountByLogin("not-an-email"))

        // Only the login changes; the password typed on the failed attempt stays in its field.
        view<EditText>(R.id.etLogin).setText("new@example.com")
        tap()
        // This matches any fragment whose simple class name is ProfileListFragment.
        waitFor { current()?.javaClass?.simpleName == "ProfileListFragment" }
        assertEquals("secret", backend.state.accountByLogin("new@example.com")?.password)
    }

    /**
     * Every wait in this class goes through here, so its step setting lives in one place.
     */
    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)
}
